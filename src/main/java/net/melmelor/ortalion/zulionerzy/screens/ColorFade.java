package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.Color;

/**
 * One segment of the flashing of a picked answer on a GameScreen: the time after the pick at
 * which the segment ends, and the color shown until then.
 */
final class ColorFade {
   public float time;

   public Color color;

   final GameScreen owner;

   public ColorFade(final GameScreen owner, final float endTime,
         final Color color) {
      this.owner = owner;
      time = endTime;
      this.color = color;
   }
}
