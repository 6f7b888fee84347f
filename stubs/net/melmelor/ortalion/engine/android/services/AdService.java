// Stand-in for the outside ad service (interstitial and rewarded-video ads), which can't be had here:
// loads report through the callbacks, shows are counted and logged.
package net.melmelor.ortalion.engine.android.services;

import com.badlogic.gdx.Gdx;

import net.melmelor.ortalion.engine.platform.AdCallbacks;

public final class AdService {
	/** The reason code loads fail with (2 network error, as under an ad blocker; 3 no fill), or -1: loads succeed. */
	public int failReason = -1;
	public boolean videoAvailable = true;
	public boolean loaded;
	public int interstitialsShown;
	public int videosWatched;

	private final String adUnitId;

	public AdService(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadInterstitial(AdCallbacks callbacks) {
		if(failReason >= 0) {
			Gdx.app.log("Ads", "interstitial " + adUnitId + " failed to load: " + failReason);
			callbacks.onAdFailedToLoad(failReason);
		} else {
			loaded = true;
			Gdx.app.log("Ads", "interstitial " + adUnitId + " loaded");
			callbacks.onAdLoaded();
		}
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
