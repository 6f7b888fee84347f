/*
 * The Android launcher hands this callback pair to each interstitial load.
 */
package net.melmelor.ortalion.engine.platform;

/**
 * Told when an interstitial ad has loaded or failed to load (reason 3: no fill).
 */
public interface AdCallbacks {
	void onAdLoaded();

	void onAdFailedToLoad(int reason);
}
