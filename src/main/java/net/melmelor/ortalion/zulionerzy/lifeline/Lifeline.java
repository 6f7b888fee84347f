package net.melmelor.ortalion.zulionerzy.lifeline;

import com.badlogic.gdx.graphics.g2d.ag;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

/**
 * Base for the three lifelines. enabled starts true and is changed through setEnabled.
 */
public abstract class Lifeline {

    protected ag stage;
    protected ZulionerzyGame game;
    protected boolean enabled;

    public Lifeline(ZulionerzyGame game) {
        this.stage = game.getStage();
        this.game = game;
        this.enabled = true;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean state) {
        enabled = state;
    }

    /**
     * Requires the current screen to be a GameScreen; any other screen makes the cast throw
     * ClassCastException.
     */
    protected final void logEvent(String lifeline) {
        GameScreen s = (GameScreen) game.getScreen();
        game.getAnalytics().logEvent("Lifelien", lifeline, s.getQuestion().getId(), s.getLevel());
    }

    public abstract void activate();
}
