/*
 * Scheduled callback for the fifty-fifty lifeline that clears the answer flags of two randomly
 * chosen wrong answers out of the four.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

final class WrongAnswerRemover implements ResultCallback {

    final FiftyFiftyLifeline lifeline;

    WrongAnswerRemover(FiftyFiftyLifeline lifeline) {
        this.lifeline = lifeline;
    }

    @Override
    public final void onResult(ZulionerzyGame game, int result) {
        // This is an exact class comparison: if another screen is showing when the delay ends,
        // nothing is removed.
        if (game.getScreen().getClass() == GameScreen.class) {
            GameScreen gs = (GameScreen) game.getScreen();
            ArrayList<Integer> toRemove = new ArrayList<Integer>();
            int correctAnswer = gs.getCurrentAnswerSet().getCorrectIndex();
            for (int i = 0; i < 4; ++i) {
                if (i != correctAnswer) {
                    toRemove.add(i);
                }
            }
            int firstWrongAnswer = toRemove.get(MathUtils.random(toRemove.size() - 1));
            // Removing by value leaves two wrong answers to choose from. For example, correct
            // answer 2 gives [0, 1, 3]; picking 1 leaves [0, 3], and then picking 0 clears 1 and
            // 0, leaving 2 and 3.
            toRemove.remove((Integer) firstWrongAnswer);
            int secondWrongAnswer = toRemove.get(MathUtils.random(toRemove.size() - 1));
            gs.clearAnswerFlag(firstWrongAnswer);
            gs.clearAnswerFlag(secondWrongAnswer);
        }
    }

}
