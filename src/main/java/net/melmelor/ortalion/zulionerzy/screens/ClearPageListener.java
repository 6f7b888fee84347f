/*
 * Callback that sets MainMenuScreen.speechText back to null for any result code; SetPageListener
 * is the matching callback that sets a key.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class ClearPageListener implements ResultCallback {
	final MainMenuScreen menu;
	ClearPageListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		this.menu.speechText = null;
	}
}
