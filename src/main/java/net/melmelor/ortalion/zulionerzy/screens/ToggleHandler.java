/*
 * Result callback that moves toggleFlag from 1 to 2, where BonusTrigger acts on it; from any other
 * value it resets the flag to 0.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class ToggleHandler implements ResultCallback {
   final GameScreen owner;

   ToggleHandler(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(ZulionerzyGame game, int option) {
      if (owner.toggleFlag == 1) {
         owner.toggleFlag = 2;
      } else {
         owner.toggleFlag = 0;
      }
   }
}
