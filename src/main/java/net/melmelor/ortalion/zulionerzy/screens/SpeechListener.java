/*
 * Advances GameScreen's speech bubble. Each call either shows the next queued line or, when the
 * queue is empty, clears the bubble and sometimes queues a random joke line. It writes
 * GameScreen's currentMessage and messageQueue directly and plays bubble sound 5 or 6 depending on
 * the branch.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.math.MathUtils;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.ui.LabelRenderer;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class SpeechListener implements ResultCallback {
   final GameScreen owner;

   SpeechListener(final GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(final ZulionerzyGame game, final int option) {
      // When the queue is empty, the current message is cleared and a new line may be queued. It
      // is shown on a later call, not this one.
      if (owner.messageQueue.isEmpty()) {
         owner.currentMessage = null;
         // MathUtils.random(3) is inclusive and returns 0 to 3, so a joke is queued on one call in
         // four.
         if (MathUtils.random(3) == 0) {
            // random(1) returns 0 or 1, so each speaker is picked half the time.
            final int speaker = MathUtils.random(1);
            LabelRenderer symbol;
            // A zero picks speakerB and any other value picks speakerA.
            if (speaker == 0) {
               symbol = owner.speakerB;
            } else {
               symbol = owner.speakerA;
            }
            // The bound jokeLines.length - 1 is inclusive, so every joke line, the last one
            // included, can be picked.
            owner.messageQueue.offer(new SpeechLine(owner, symbol,
                  owner.jokeLines[MathUtils
                        .random(owner.jokeLines.length - 1)]));
         }
         owner.playBubble(5);
      } else {
         // poll removes the head of the queue, so each queued message is shown only once.
         owner.currentMessage = owner.messageQueue.poll();
         owner.playBubble(6);
      }
   }
}
