package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class BackListener implements ResultCallback {
	final MainMenuScreen menu;
	BackListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Pauses the platform on every call, whatever the menu state.
		game.pausePlatform();
	}
}
