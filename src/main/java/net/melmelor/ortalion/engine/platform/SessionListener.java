/*
 * Set through GameServices.setSessionListener; the Android launcher stores it on its games
 * service.
 */
package net.melmelor.ortalion.engine.platform;

/**
 * Told when the games-services session is signed in, suspended or signed out.
 */
public interface SessionListener {
	void onResumed();

	void onPaused();

	void onDisconnected();
}
