/*
 * Holds one highlight for a GameScreen: a color, a time, and an index that starts at -1 with time
 * 0.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.Color;

final class Highlight {
   public int index;

   public float time;

   public Color color;

   final GameScreen owner;

   Highlight(final GameScreen owner) {
      this.owner = owner;
      time = 0;
      index = -1;
   }
}
