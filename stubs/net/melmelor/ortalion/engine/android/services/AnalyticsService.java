// Stand-in for the outside analytics service, which can't be had here: it records and logs screens and events,
// and dispatch() logs how many were waiting and clears the count.
package net.melmelor.ortalion.engine.android.services;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public final class AnalyticsService {
	/** Every screen and event recorded, in order. */
	public final ArrayList<String> hits = new ArrayList<String>();

	private final String trackingId;
	private int pending;

	public AnalyticsService(String trackingId) {
		this.trackingId = trackingId;
	}

	public void screen(String name) {
		record("screen " + name);
	}

	public void event(String category, String action, String label, long value) {
		record("event " + category + " / " + action + " / " + label + " / " + value);
	}

	private void record(String hit) {
		hits.add(hit);
		pending++;
		Gdx.app.log("Analytics", hit);
	}

	public void dispatch() {
		Gdx.app.log("Analytics", "dispatched " + pending + " hits to " + trackingId);
		pending = 0;
	}
}
