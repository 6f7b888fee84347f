/*
 * Callback for the sign-out button. It acts through PlatformHandler's static instance and does not
 * change the menu state itself.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class SignOutListener implements ResultCallback {
	final MainMenuScreen menu;
	SignOutListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Disconnects only while in SCORES; taps in other states are ignored.
		if (menu.state == MenuState.SCORES)
			net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance().disconnect();
	}
}
