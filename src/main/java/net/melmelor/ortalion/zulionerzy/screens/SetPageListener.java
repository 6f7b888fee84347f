/*
 * Callback that shows a page by setting MainMenuScreen.speechText to the key given at
 * construction; ClearPageListener is the matching callback that nulls it.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class SetPageListener implements ResultCallback {
	final MainMenuScreen menu;
	final String pageKey;
	SetPageListener(MainMenuScreen menu, String key) {
		this.menu = menu;
		this.pageKey = key;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		menu.speechText = pageKey;
	}
}
