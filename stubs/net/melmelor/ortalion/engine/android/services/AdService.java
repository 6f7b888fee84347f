// Stand-in for the outside ad service (interstitial and rewarded-video ads), which can't be had here:
// loads report through the callbacks on the next frame, shows are counted and logged.
package net.melmelor.ortalion.engine.android.services;

import com.badlogic.gdx.Gdx;

import net.melmelor.ortalion.engine.platform.AdCallbacks;

public final class AdService {
	/** The reason code loads fail with (2 network error, as under an ad blocker; 3 no fill), or -1: loads succeed;
	 * the Java system property ads.fail sets it at the start. */
	public int failReason = Integer.getInteger("ads.fail", -1);
	public boolean videoAvailable = true;
	public boolean loaded;
	public int interstitialsShown;
	public int videosWatched;

	private final String adUnitId;

	public AdService(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Like the real service, the result comes back later (here on the next frame), not during the call. */
	public void loadInterstitial(final AdCallbacks callbacks) {
		final int reason = failReason;
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				if(reason >= 0) {
					Gdx.app.log("Ads", "interstitial " + adUnitId + " failed to load: " + reason);
					callbacks.onAdFailedToLoad(reason);
				} else {
					loaded = true;
					Gdx.app.log("Ads", "interstitial " + adUnitId + " loaded");
					callbacks.onAdLoaded();
				}
			}
		});
	}

	public void showInterstitial() {
		loaded = false;
		interstitialsShown++;
		Gdx.app.log("Ads", "interstitial shown");
	}

	public boolean isBlocked() {
		return failReason == 2;
	}

	public void showVideo() {
		videosWatched++;
		Gdx.app.log("Ads", "rewarded video watched");
	}

	public void hide() {
		Gdx.app.log("Ads", "hidden");
	}
}
