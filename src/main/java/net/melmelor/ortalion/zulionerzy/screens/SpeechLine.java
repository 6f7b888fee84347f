/*
 * A mutable pair that SpeechListener places in GameScreen's messageQueue and later takes out as
 * currentMessage.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ui.LabelRenderer;

/**
 * One queued speech line: the speaker's label renderer and its text.
 */
final class SpeechLine {
   /**
    * Drawn from GameScreen.jokeLines when SpeechListener queues a line.
    */
   public String text;

   public LabelRenderer speaker;

   final GameScreen owner;

   public SpeechLine(final GameScreen owner, final LabelRenderer speaker,
         final String text) {
      this.owner = owner;
      this.speaker = speaker;
      this.text = text;
   }
}
