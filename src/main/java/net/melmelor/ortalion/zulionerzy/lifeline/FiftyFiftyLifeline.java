/*
 * Logs and sounds the fifty-fifty lifeline. It then hands a WrongAnswerRemover to the game
 * scheduler, keyed by the current screen's id and timed 3 seconds past that screen's elapsed time,
 * which removes two wrong answers.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.screens.BaseScreen;

public final class FiftyFiftyLifeline extends Lifeline {

    public FiftyFiftyLifeline(ZulionerzyGame game) {
        super(game);
    }

    @Override
    public final void activate() {
        logEvent("Połówka");
        game.getSound().playSound("kolo-polowka");
        BaseScreen s = (BaseScreen) game.getScreen();
        game.getScheduler().schedule(s.getScreenId(), "lifeline-step1", s.getElapsed() + 3f, new WrongAnswerRemover(this));
    }
}
