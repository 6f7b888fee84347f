/*
 * Callback for the done button of the options overlay. Taps outside OPTIONS change nothing, and
 * the pointer argument is unused.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class OptionsDoneListener implements ResultCallback {
	final MainMenuScreen menu;
	
	OptionsDoneListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onResult(ZulionerzyGame game, int pointer) {
		// Saves preferences before closing options so toggles and volumes persist, then returns to
		// MENU.
		if(menu.state == MenuState.OPTIONS) {
			game.getPreferences().save();
			// Runs the same save-then-MENU steps as the closing branch of OptionsButtonListener.
			menu.setState(MenuState.MENU);
		}
	}
}
