package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class SaveGameListener implements ResultCallback {
	final MainMenuScreen menu;
	SaveGameListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Shows achievements only while in GAME_SERVICES; taps in other states are ignored.
		if (this.menu.state == MenuState.GAME_SERVICES)
			net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance().showAchievements();
	}
}
