/*
 * Callback for the scores button. It moves the menu between MENU and SCORES and requires a
 * games-services connection before it enters SCORES.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class ScoresButtonListener implements ResultCallback {
	final MainMenuScreen menu;
	ScoresButtonListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Because && short-circuits, isConnected runs only in MENU. From SCORES or OPTIONS this
		// handler is fetched but never used.
		net.melmelor.ortalion.engine.platform.PlatformHandler platform = net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance();
		// From MENU, a connected platform goes to SCORES. Otherwise connect() runs without
		// a state change, so a second tap is needed.
		if ((this.menu.state == MenuState.MENU) && (platform.isConnected())) {
			this.menu.setState(MenuState.SCORES);
		} else if (this.menu.state == MenuState.MENU) {
			// Example: a tap in MENU while offline starts a connection and stays in MENU. Once the
			// connection is up, the next tap enters SCORES.
			platform.connect();
		} else if (this.menu.state == MenuState.SCORES) {
			// SCORES returns to MENU, and OPTIONS ignores the tap.
			this.menu.setState(MenuState.MENU);
		}
	}
}
