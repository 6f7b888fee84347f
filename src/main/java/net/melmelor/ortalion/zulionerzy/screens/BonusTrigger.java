/*
 * Result callback that opens the easter-egg screen in KWEJK mode, fetching it from the game by
 * Screen.EASTER_EGG, but only when the owning GameScreen's toggleFlag is 2.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class BonusTrigger implements ResultCallback {
   final GameScreen owner;

   BonusTrigger(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(ZulionerzyGame game, int option) {
      // ToggleHandler sets the flag to 2 only after seeing 1; any other value makes this result a
      // no-op.
      if (owner.toggleFlag == 2) {
         final EasterEggScreen screen = (EasterEggScreen) game
               .getScreen(Screen.EASTER_EGG);
         screen.setMode(Mode.KWEJK);
         game.showScreen(screen);
      }
   }
}
