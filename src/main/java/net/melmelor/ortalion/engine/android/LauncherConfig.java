/*
 * Subclasses supply the ad unit id and the tracking id, which onCreate reads once.
 */
package net.melmelor.ortalion.engine.android;

/**
 * The ids the launcher hands to the ad and analytics services.
 */
public abstract class LauncherConfig {
	public abstract String getInterstitialAdUnitId();

	public abstract String getTrackingId();
}
