/*
 * Touch callback for the menu's leaderboards button. It reads the menu state and opens the
 * leaderboard list through PlatformHandler's static instance, which must exist by then.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class LeaderboardsListener implements ResultCallback {
	final MainMenuScreen menu;
	LeaderboardsListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Shows leaderboards only while in SCORES; taps in other states are ignored.
		if (this.menu.state == MenuState.SCORES)
			net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance().showLeaderboards();
	}
}
