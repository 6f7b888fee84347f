/*
 * Flips the snowflakes preference on a touch only when the menu shows options and the game reports
 * a seasonal period, the same condition under which the checkbox is drawn.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class SnowToggleListener implements ResultCallback {
	final MainMenuScreen menu;
	
	SnowToggleListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onResult(ZulionerzyGame game, int pointer) {
		if(menu.state == MenuState.OPTIONS && game.isSeasonal()) {
			game.getPreferences().setSnowflakesEnabled(!game.getPreferences().isSnowflakesEnabled());
		}
	}
}
