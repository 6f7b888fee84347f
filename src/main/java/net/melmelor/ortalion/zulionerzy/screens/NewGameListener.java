/*
 * Callback for the main menu's new-game button. It fetches the GAME screen, resets it, then
 * switches to that same instance.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class NewGameListener implements ResultCallback {
	final MainMenuScreen menu;
	NewGameListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Throws ClassCastException unless the GAME screen is a GameScreen.
		GameScreen gameScreen = (GameScreen)game.getScreen(Screen.GAME);
		// The reset runs before showScreen, in every menu state.
		gameScreen.startNewGame();
		// The instance that was just reset is passed directly, not looked up again by id.
		game.showScreen(gameScreen);
	}
}
