/*
 * Switches to the history screen on a touch. Unlike the option listeners shown here, it does this
 * without checking the menu state.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class HistoryButtonListener implements ResultCallback {
	final MainMenuScreen menu;
	
	HistoryButtonListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onResult(ZulionerzyGame game, int pointer) {
		game.showScreen(Screen.HISTORY);
	}
}
