/*
 * Callback that sets the menu's speechText back to null, reaching the MainMenuScreen through the
 * HeadClickListener that schedules it five seconds after a tap.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class ClearHeadListener implements ResultCallback {
	final HeadClickListener listener;
	ClearHeadListener(HeadClickListener l) {
		this.listener = l;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		this.listener.menu.speechText = null;
	}
}
