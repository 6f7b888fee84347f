/*
 * Runnable that sets the owning GameScreen's screenState to GameState.RESULT when it runs.
 */
package net.melmelor.ortalion.zulionerzy.screens;

final class ResultTask implements Runnable {
   final GameScreen owner;

   ResultTask(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      owner.screenState = GameState.RESULT;
   }
}
