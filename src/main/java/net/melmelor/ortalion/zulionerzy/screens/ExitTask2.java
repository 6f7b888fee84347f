package net.melmelor.ortalion.zulionerzy.screens;

final class ExitTask2 implements Runnable {
   final ExitListener owner;

   ExitTask2(ExitListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Calls onBack on the GameScreen that the listener holds.
      owner.owner.onBack();
   }
}
