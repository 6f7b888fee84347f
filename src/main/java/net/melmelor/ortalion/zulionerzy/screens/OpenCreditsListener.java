/*
 * Callback that switches the game to Screen.KREDITZ for any result code; it keeps the
 * MainMenuScreen it was built with but does not read it.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class OpenCreditsListener implements ResultCallback {
	final MainMenuScreen menu;
	OpenCreditsListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		game.showScreen(Screen.KREDITZ);
	}
}
