package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class PlayButtonListener implements ResultCallback {
	final MainMenuScreen menu;
	PlayButtonListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		net.melmelor.ortalion.engine.platform.PlatformHandler platform = net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance();
		// From MAIN, a connected platform goes to GAME_SERVICES. Otherwise connect() runs without
		// a state change, so a second tap is needed.
		if ((this.menu.state == MenuState.MAIN) && (platform.isConnected())) {
			this.menu.setState(MenuState.GAME_SERVICES);
		} else if (this.menu.state == MenuState.MAIN) {
			platform.connect();
		} else if (this.menu.state == MenuState.GAME_SERVICES) {
			// GAME_SERVICES returns to MAIN, and SETTINGS ignores the tap.
			this.menu.setState(MenuState.MAIN);
		}
	}
}
