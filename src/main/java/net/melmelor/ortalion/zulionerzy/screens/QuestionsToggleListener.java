/*
 * Flips the use-all-questions preference on each touch, but only while the menu is in its options
 * state. Render reads the new value to draw the checkbox.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class QuestionsToggleListener implements ResultCallback {
	final MainMenuScreen menu;
	
	QuestionsToggleListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onResult(ZulionerzyGame game, int pointer) {
		if(menu.state == MenuState.OPTIONS) {
			game.getPreferences().setUseAll(!game.getPreferences().isUseAll());
		}
	}
}
