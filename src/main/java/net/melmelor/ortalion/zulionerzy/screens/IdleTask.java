/*
 * Runnable that sets the owning GameScreen's screenState to GameState.IDLE when it runs.
 */
package net.melmelor.ortalion.zulionerzy.screens;

final class IdleTask implements Runnable {
   final GameScreen owner;

   IdleTask(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      owner.screenState = GameState.IDLE;
   }
}
