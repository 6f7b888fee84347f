/*
 * Callback for the main menu's exit button. It calls exitGame on each tap and reads neither the
 * menu reference nor the result value.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class ExitButtonListener implements ResultCallback {
	final MainMenuScreen menu;
	ExitButtonListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Pauses the platform on every call, whatever the menu state.
		game.exitGame();
	}
}
