package net.melmelor.ortalion.zulionerzy.screens;

/**
 * Pairs an alpha with a color for one fading element of a GameScreen.
 */
final class ColorFade {
   public float time;

   public com.badlogic.gdx.graphics.b color;

   final GameScreen owner;

   public ColorFade(final GameScreen _owner, final float _alpha,
         final com.badlogic.gdx.graphics.b _color) {
      owner = _owner;
      time = _alpha;
      color = _color;
   }
}
