package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ui.LabelRenderer;

/**
 * One queued speech line: the speaker's label renderer and its text.
 */
final class Spin {
   public String text;

   public LabelRenderer speaker;

   final GameScreen owner;

   public Spin(final GameScreen _owner, final LabelRenderer _symbol,
         final String _name) {
      owner = _owner;
      speaker = _symbol;
      text = _name;
   }
}
