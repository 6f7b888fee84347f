package net.melmelor.ortalion.zulionerzy.screens;

/**
 * Starts a new game on the owning GameScreen when run.
 */
final class ResetTask implements Runnable {
   final GameScreen owner;

   ResetTask(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      GameScreen.toggleLifelineButtons(owner);
   }
}
