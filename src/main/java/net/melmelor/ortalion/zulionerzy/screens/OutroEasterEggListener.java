package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class OutroEasterEggListener implements ResultCallback {
	final OutroScreen screen;
	OutroEasterEggListener(OutroScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Only a WIN arms the flag, and only from 0. Repeated taps change nothing until show() clears
		// it.
		if ((this.screen.result == Payout.WIN) && (this.screen.easterEggRequested == 0))
			this.screen.easterEggRequested = 1;
	}
}
