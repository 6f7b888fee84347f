/*
 * Shared base for lifelines, holding the game reference and an availability flag toggled from
 * outside. It offers an analytics helper, and each subclass implements activate.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

/**
 * Base for the three lifelines. enabled starts true and is changed through setAvailable.
 */
public abstract class Lifeline {

    protected ZulionerzyGame game;
    protected boolean enabled;

    public Lifeline(ZulionerzyGame game) {
        this.game = game;
        this.enabled = true;
    }

    public final boolean isAvailable() {
        return enabled;
    }

    public final void setAvailable(boolean state) {
        enabled = state;
    }

    /**
     * Sends a "Lifeline" event carrying the given name, the current question text and the level.
     * The current screen must be a GameScreen or the cast throws.
     */
    protected final void logEvent(String lifeline) {
        GameScreen s = (GameScreen) game.getScreen();
        game.getPlatform().trackEvent("Lifeline", lifeline, s.getCurrentAnswerSet().getText(), s.getCurrentLevel());
    }

    public abstract void activate();
}
