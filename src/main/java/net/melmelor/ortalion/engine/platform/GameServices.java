/*
 * AndroidOrtalionLauncher implements this interface and PlatformHandler wraps it, forwarding each
 * call.
 */
package net.melmelor.ortalion.engine.platform;

/**
 * What the platform gives the game: toasts, links, a device id, analytics, ads and games services.
 * Achievements and leaderboards are addressed by their service ids.
 */
public interface GameServices {
	/** An empty tracking label. */
	String EMPTY = "";

	// Not getDeviceId: Android's Context already has an int getDeviceId().
	String getUniqueDeviceId();

	void showMessage(String message);

	/**
	 * In the Android launcher this is true when a viewer started and false when no app could
	 * handle the URL.
	 */
	boolean openUrl(String url);

	void trackScreen(String screen);

	/**
	 * PlatformHandler.reportBribe calls this with the EMPTY label and a value of -1.
	 */
	void trackEvent(String category, String action, String label, long value);

	void dispatchAnalytics();

	/**
	 * May be called before the ad service exists. The Android launcher keeps the listener and uses
	 * it at the next load.
	 */
	void setAdListener(AdCallbacks listener);

	boolean isAdBlocked();

	boolean isInterstitialLoaded();

	void loadInterstitialAd();

	void showInterstitialAd();

	boolean isVideoAdAvailable();

	void showVideoAd();

	void hideAds();

	void setSessionListener(SessionListener listener);

	boolean isConnected();

	void connect();

	void disconnect();

	void unlockAchievement(String id);

	/** One step toward totalSteps. */
	void incrementAchievement(String id, long totalSteps);

	void submitScore(String leaderboardId, long score);

	void showLeaderboards();

	void showAchievements();
}
