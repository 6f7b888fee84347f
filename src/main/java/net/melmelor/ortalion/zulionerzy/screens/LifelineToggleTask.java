/*
 * Runnable form of the lifeline toggle, for code that schedules the toggle instead of reacting to
 * a click.
 */
package net.melmelor.ortalion.zulionerzy.screens;

/**
 * Slides the owning GameScreen's lifeline buttons out, or back in, when run.
 */
final class LifelineToggleTask implements Runnable {
   final GameScreen owner;

   LifelineToggleTask(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      GameScreen.toggleLifelineButtons(owner);
   }
}
