package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class ToggleStateListener implements ResultCallback {
	final MainMenuScreen menu;
	ToggleStateListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Any state but SETTINGS, GAME_SERVICES included, enters SETTINGS.
		if (this.menu.state != MenuState.SETTINGS) {
			this.menu.setState(MenuState.SETTINGS);
		} else {
			// Runs only when leaving SETTINGS, before the return to MAIN.
			game.getPreferences().save();
			this.menu.setState(MenuState.MAIN);
		}
	}
}
