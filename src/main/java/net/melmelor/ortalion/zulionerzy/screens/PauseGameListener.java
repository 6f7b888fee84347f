package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class PauseGameListener implements ResultCallback {
	final MainMenuScreen menu;
	PauseGameListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Disconnects only while in GAME_SERVICES; taps in other states are ignored.
		if (menu.state == MenuState.GAME_SERVICES)
			net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance().disconnect();
	}
}
