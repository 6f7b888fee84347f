package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.Color;

/**
 * Pairs an alpha with a color for one fading element of a GameScreen.
 */
final class ColorFade {
   public float time;

   public Color color;

   final GameScreen owner;

   public ColorFade(final GameScreen _owner, final float _alpha,
         final Color _color) {
      owner = _owner;
      time = _alpha;
      color = _color;
   }
}
