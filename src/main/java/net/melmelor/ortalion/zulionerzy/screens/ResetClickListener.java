package net.melmelor.ortalion.zulionerzy.screens;

/**
 * Starts a new game on every click.
 */
final class ResetClickListener extends com.badlogic.gdx.e.a.c.b {
   final GameScreen owner;

   ResetClickListener(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void a(com.badlogic.gdx.e.a.f event, float x, float y) {
      GameScreen.toggleLifelineButtons(owner);
   }
}
