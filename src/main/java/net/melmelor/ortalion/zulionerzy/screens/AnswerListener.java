/*
 * Per-slot answer callback for GameScreen. Each instance carries the slot index it passes to
 * selectAnswer and ignores the option argument.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class AnswerListener implements ResultCallback {
   final GameScreen owner;

   final int slot;

   AnswerListener(GameScreen owner, int slot) {
      this.owner = owner;
      this.slot = slot;
   }

   @Override
   public final void onResult(ZulionerzyGame game, int option) {
      // Selection is ignored while the hint bar is visible. Otherwise the toggle sequence
      // is also reset.
      if (!owner.getLifelineWheel().isVisible()) {
         // toggleFlag is zeroed before selectAnswer runs, so the selection sees the reset value.
         owner.toggleFlag = 0;
         owner.selectAnswer(slot);
      }
   }
}
