/*
 * Handles the bribe dialog's answer for a GameScreen. Accepting records the question and moves on
 * to the next one; rejecting is treated as a wrong answer.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ui.BribeListener;

final class SessionListener implements BribeListener {
   final GameScreen owner;

   SessionListener(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onAccepted() {
      owner.bribeDialog.setVisible(false);
      // Takes 30000 off the timer's current value before the next question.
      owner.elapsedTimer.setValue(owner.elapsedTimer.getValue() - 30000L);
      owner.game.getQuestionStorage().recordAnswered(owner.currentQuestion);
      owner.game.getPlatform().reportBribe();
      owner.game.getQuestionStorage().reset(false);
      // startTime is restarted before loadNextQuestion, so the new question is timed from this
      // moment.
      owner.startTime = System.currentTimeMillis();
      owner.loadNextQuestion();
   }

   @Override
   public final void onRejected() {
      owner.onWrongAnswer(owner.levelTracker.getValue(true));
   }
}
