/*
 * Result callback that ignores both the game and the option and calls the owning EasterEggScreen's
 * onBack.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class MenuAction implements ResultCallback {
   final EasterEggScreen owner;

   MenuAction(EasterEggScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(ZulionerzyGame game, int option) {
      owner.onBack();
   }
}
