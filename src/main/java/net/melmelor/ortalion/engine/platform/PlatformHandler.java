/*
 * Wraps one GameServices and forwards nearly every call unchanged. The constructor overwrites the
 * static instance, so getInstance returns the most recently built handler, or null before any
 * exists. Three maps turn game-side names into service ids: achievements, their step totals and
 * leaderboards. The maps belong to each instance, so mappings made on an older handler do not
 * carry over to a newer one.
 */
package net.melmelor.ortalion.engine.platform;

import java.util.HashMap;

/**
 * The game's facade over GameServices: the latest one built is the instance, and achievements and
 * leaderboards are called by name and mapped to their service ids here.
 */
public class PlatformHandler {
	public static final String EMPTY = GameServices.EMPTY;

	/**
	 * Null until the first constructor call. The menu listeners read it through getInstance.
	 */
	private static PlatformHandler instance;

	private final GameServices services;
	private final HashMap<String, String> achievements = new HashMap<String, String>();
	private final HashMap<String, Long> achievementSteps = new HashMap<String, Long>();
	private final HashMap<String, String> leaderboards = new HashMap<String, String>();

	public PlatformHandler(GameServices services) {
		this.services = services;
		instance = this;
	}

	public static PlatformHandler getInstance() {
		return instance;
	}

	/** The first interstitial starts loading. */
	public void init() {
		// Only the interstitial load starts here; games services are connected separately through
		// connect.
		services.loadInterstitialAd();
	}

	public String getDeviceId() {
		return services.getUniqueDeviceId();
	}

	public void showMessage(String message) {
		services.showMessage(message);
	}

	public boolean openUrl(String url) {
		return services.openUrl(url);
	}

	public void trackScreen(String screen) {
		services.trackScreen(screen);
	}

	public void trackEvent(String category, String action, String label, long value) {
		services.trackEvent(category, action, label, value);
	}

	public void dispatchAnalytics() {
		services.dispatchAnalytics();
	}

	public void setAdListener(AdCallbacks listener) {
		services.setAdListener(listener);
	}

	public boolean isAdBlocked() {
		return services.isAdBlocked();
	}

	public boolean isInterstitialLoaded() {
		return services.isInterstitialLoaded();
	}

	public void loadInterstitialAd() {
		services.loadInterstitialAd();
	}

	public void showInterstitialAd() {
		services.showInterstitialAd();
	}

	public boolean isVideoAdAvailable() {
		return services.isVideoAdAvailable();
	}

	/** The bribe is paid by watching the rewarded video. */
	public void reportBribe() {
		// No availability check is made here. The video is requested and the event is tracked in
		// the same call, with -1 as the event value.
		services.showVideoAd();
		services.trackEvent("Bribe", "Video", EMPTY, -1L);
	}

	public void hideAds() {
		services.hideAds();
	}

	public void setSessionListener(SessionListener listener) {
		services.setSessionListener(listener);
	}

	public boolean isConnected() {
		return services.isConnected();
	}

	public void connect() {
		services.connect();
	}

	public void disconnect() {
		services.disconnect();
	}

	public void mapAchievement(String name, String id) {
		achievements.put(name, id);
	}

	public void mapAchievementSteps(String name, String id, long steps) {
		// Writes to the same achievements map as mapAchievement, so mapping a name again replaces
		// its earlier id.
		achievements.put(name, id);
		achievementSteps.put(name, steps);
	}

	public void mapLeaderboard(String name, String id) {
		leaderboards.put(name, id);
	}

	public void unlockAchievement(String name) {
		// An unmapped name passes a null id on to the services.
		services.unlockAchievement(achievements.get(name));
	}

	public void incrementAchievement(String name) {
		// The name must have been mapped with mapAchievementSteps. Otherwise the step total is a
		// null Long, and unboxing it throws NullPointerException.
		services.incrementAchievement(achievements.get(name), achievementSteps.get(name));
	}

	public void submitScore(String leaderboard, long score) {
		// Example: after mapLeaderboard("best", "L1"), a call to submitScore("best", 500) sends
		// 500 to L1. An unmapped name sends null as the id.
		services.submitScore(leaderboards.get(leaderboard), score);
	}

	public void showLeaderboards() {
		services.showLeaderboards();
	}

	public void showAchievements() {
		services.showAchievements();
	}
}
