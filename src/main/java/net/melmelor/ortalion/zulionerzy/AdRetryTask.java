/*
 * A timer task that loads the interstitial again and increments the game's retryCount, which caps
 * further retries.
 */
package net.melmelor.ortalion.zulionerzy;

import com.badlogic.gdx.utils.Timer;

final class AdRetryTask extends Timer.Task {
	final ZulionerzyGame game;

	AdRetryTask(ZulionerzyGame game) {
		this.game = game;
	}
	
	@Override
	public final void run() {
		game.platform.loadInterstitialAd();
		game.retryCount++;
	}
}
