/*
 * Reads and writes the setting in one step, so each counted tap inverts it, from true to false and
 * back.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

/**
 * Flips the show-answer preference only in OPTIONS, because its touch area is always registered.
 */
final class ShowCorrectToggleListener implements ResultCallback {
	final MainMenuScreen menu;
	
	ShowCorrectToggleListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onResult(ZulionerzyGame game, int pointer) {
		if(menu.state == MenuState.OPTIONS) {
			// The change is held only in memory here. The listeners that close OPTIONS call save.
			game.getPreferences().setShowCorrect(!game.getPreferences().isShowCorrect());
		}
	}
}
