package net.melmelor.ortalion.zulionerzy.screens;

final class ShowMenuTask implements Runnable {
   final TypeTick owner;

   ShowMenuTask(TypeTick owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Resets the title after the closing sequence of pages[0] and changes its text to "Menu".
      owner.owner.title.f(1.0F);
      owner.owner.title.a(com.badlogic.gdx.e.a.l.b);
      owner.owner.title.d(10);
      owner.owner.title.a("Menu");
   }
}
