package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class ToggleEffectsListener implements ResultCallback {
	final MainMenuScreen menu;
	ToggleEffectsListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Only in OPTIONS. Reads isSoundOn() and writes its negation, one flip per tap.
		if (this.menu.state == MenuState.OPTIONS)
			game.getPreferences().setSoundOn(!game.getPreferences().isSoundOn());
	}
}
