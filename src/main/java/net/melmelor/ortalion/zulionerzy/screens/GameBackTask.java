/*
 * A Runnable that reaches the GameScreen through the owner field of its ExitListener.
 */
package net.melmelor.ortalion.zulionerzy.screens;

final class GameBackTask implements Runnable {
   final ExitListener owner;

   GameBackTask(ExitListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Calls onBack on the GameScreen that the listener holds.
      owner.owner.onBack();
   }
}
