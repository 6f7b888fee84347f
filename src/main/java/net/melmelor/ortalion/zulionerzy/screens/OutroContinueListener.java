/*
 * Routes the outro exit tap to OutroScreen.onBack(), which stops the sound and shows the menu; the
 * result code is ignored.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class OutroContinueListener implements ResultCallback {
	final OutroScreen screen;
	OutroContinueListener(OutroScreen outroScreen) {
		this.screen = outroScreen;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		this.screen.onBack();
	}
}
