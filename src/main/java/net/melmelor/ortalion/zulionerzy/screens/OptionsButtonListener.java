/*
 * Toggles the menu between OPTIONS and MENU. On the way out it saves first and then closes, the
 * same steps as OptionsDoneListener.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class OptionsButtonListener implements ResultCallback {
	final MainMenuScreen menu;
	OptionsButtonListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Any state but OPTIONS, SCORES included, enters OPTIONS.
		if (this.menu.state != MenuState.OPTIONS) {
			// No save happens on the way in.
			this.menu.setState(MenuState.OPTIONS);
		} else {
			// Runs only when leaving OPTIONS, before the return to MENU.
			game.getPreferences().save();
			this.menu.setState(MenuState.MENU);
		}
	}
}
