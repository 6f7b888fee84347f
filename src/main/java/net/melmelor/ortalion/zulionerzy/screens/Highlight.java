package net.melmelor.ortalion.zulionerzy.screens;

final class Highlight {
   public int index;

   public float time;

   public com.badlogic.gdx.graphics.b color;

   final GameScreen owner;

   Highlight(final GameScreen _owner) {
      owner = _owner;
      time = 0;
      // index -1 means no slot is highlighted, and SlotClickListener checks for exactly that.
      index = -1;
   }
}
