/*
 * An Android activity that builds the game, its two configurations and the three services in
 * onCreate, then hands the game to libGDX through initialize. Every GameServices method is a thin
 * forward: ad calls go to ads, session and achievement calls go to games, and tracking goes to
 * analytics. The services exist only after onCreate, so nothing may call these methods earlier.
 * The ad listener is stored on its own and passed to the ad service at each load request.
 */
package net.melmelor.ortalion.engine.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import net.melmelor.ortalion.engine.android.services.AdService;
import net.melmelor.ortalion.engine.android.services.AnalyticsService;
import net.melmelor.ortalion.engine.android.services.GamesService;
import net.melmelor.ortalion.engine.android.toast.ToastHelper;
import net.melmelor.ortalion.engine.platform.AdCallbacks;
import net.melmelor.ortalion.engine.platform.GameServices;
import net.melmelor.ortalion.engine.platform.SessionListener;

/**
 * Starts the game from the subclass's hooks and gives it the platform: toasts, links, the device
 * id, and the ad, games and analytics services.
 */
public abstract class AndroidOrtalionLauncher extends AndroidApplication implements GameServices {
	/**
	 * These three fields are assigned in onCreate and stay null until then.
	 */
	public AdService ads;
	public GamesService games;
	public AnalyticsService analytics;
	// The game registers for ad callbacks while it is created, before the ad service exists.
	private AdCallbacks adListener;

	protected abstract Game createGame(Bundle savedInstanceState);

	protected abstract AndroidApplicationConfiguration createConfiguration();

	protected abstract LauncherConfig createLauncherConfig();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The subclass hooks run in this order, and initialize comes last, so the services already
		// exist when libGDX starts the game.
		Game game = createGame(savedInstanceState);
		AndroidApplicationConfiguration config = createConfiguration();
		LauncherConfig launcherConfig = createLauncherConfig();

		// The ad unit id and the tracking id both come from the subclass's LauncherConfig, and
		// each is read once.
		ads = new AdService(launcherConfig.getInterstitialAdUnitId());
		games = new GamesService();
		analytics = new AnalyticsService(launcherConfig.getTrackingId());

		initialize(game, config);
	}

	@Override
	public String getUniqueDeviceId() {
		String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// ANDROID_ID can be null. The fixed fallback keeps the result non-null, but every such
		// device then reports the same id.
		return id != null ? id : "unknown";
	}

	@Override
	public void showMessage(final String message) {
		Gdx.app.log("Toast", message);
		// Android requires the toast to be built on the UI thread. The log line is written at once
		// on the calling thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new ToastHelper(AndroidOrtalionLauncher.this, message).show();
			}
		});
	}

	@Override
	public boolean openUrl(String url) {
		try {
			// The link is logged only after startActivity returns. When no app can view the URI,
			// the exception is turned into false and nothing is logged.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			Gdx.app.log("Link", url);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	@Override
	public void trackScreen(String screen) {
		analytics.screen(screen);
	}

	@Override
	public void trackEvent(String category, String action, String label, long value) {
		analytics.event(category, action, label, value);
	}

	@Override
	public void dispatchAnalytics() {
		analytics.dispatch();
	}

	@Override
	public void setAdListener(AdCallbacks listener) {
		adListener = listener;
	}

	@Override
	public boolean isAdBlocked() {
		return ads.isBlocked();
	}

	@Override
	public boolean isInterstitialLoaded() {
		// Reads the service's field directly.
		return ads.loaded;
	}

	@Override
	public void loadInterstitialAd() {
		// Passes the listener stored by setAdListener, so a listener set at any time before this
		// call reaches the load.
		ads.loadInterstitial(adListener);
	}

	@Override
	public void showInterstitialAd() {
		ads.showInterstitial();
	}

	@Override
	public boolean isVideoAdAvailable() {
		return ads.videoAvailable;
	}

	@Override
	public void showVideoAd() {
		ads.showVideo();
	}

	@Override
	public void hideAds() {
		ads.hide();
	}

	@Override
	public void setSessionListener(SessionListener listener) {
		games.listener = listener;
	}

	@Override
	public boolean isConnected() {
		return games.connected;
	}

	@Override
	public void connect() {
		games.connect();
	}

	@Override
	public void disconnect() {
		games.disconnect();
	}

	@Override
	public void unlockAchievement(String id) {
		games.unlock(id);
	}

	@Override
	public void incrementAchievement(String id, long totalSteps) {
		games.increment(id, totalSteps);
	}

	@Override
	public void submitScore(String leaderboardId, long score) {
		games.submitScore(leaderboardId, score);
	}

	@Override
	public void showLeaderboards() {
		// The games service is told which list to open by a string key: leaderboards here,
		// achievements below.
		games.show("leaderboards");
	}

	@Override
	public void showAchievements() {
		games.show("achievements");
	}
}
