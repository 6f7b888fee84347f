/*
 * Like ShowCorrectToggleListener, it inverts one preference in memory and leaves saving to the
 * listeners that close OPTIONS.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

/**
 * Flips the vulgar-questions preference, but only while the options overlay is open.
 */
final class UncensoredToggleListener implements ResultCallback {
	final MainMenuScreen menu;
	
	UncensoredToggleListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onResult(ZulionerzyGame game, int pointer) {
		if(menu.state == MenuState.OPTIONS) {
			// The read and the write happen together, so two taps in OPTIONS restore the original
			// value.
			game.getPreferences().setNsfwQuestions(!game.getPreferences().isNsfwQuestions());
		}
	}
}
