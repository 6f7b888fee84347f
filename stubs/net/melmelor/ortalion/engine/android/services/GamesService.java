// Stand-in for the outside sign-in and games service (connect, achievements, leaderboards), which can't be
// had here: it records what it is given, logs it, and "shows" its screens by logging.
package net.melmelor.ortalion.engine.android.services;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.LinkedHashSet;

import net.melmelor.ortalion.engine.platform.SessionListener;

public final class GamesService {
	public SessionListener listener;
	public boolean connected;
	public final LinkedHashSet<String> unlocked = new LinkedHashSet<String>();
	public final HashMap<String, Long> steps = new HashMap<String, Long>();
	public final HashMap<String, Long> scores = new HashMap<String, Long>();

	public void connect() {
		connected = true;
		Gdx.app.log("Games", "signed in");
		listener.onResumed();
	}

	/** The connection is lost for a while (nothing in the game does this; a test may). */
	public void suspend() {
		Gdx.app.log("Games", "connection suspended");
		listener.onPaused();
	}

	public void disconnect() {
		connected = false;
		Gdx.app.log("Games", "signed out");
		listener.onDisconnected();
	}

	public void unlock(String id) {
		unlocked.add(id);
		Gdx.app.log("Games", "unlock " + id);
	}

	public void increment(String id, long totalSteps) {
		long done = steps.containsKey(id) ? steps.get(id) + 1 : 1;
		steps.put(id, done);
		Gdx.app.log("Games", "increment " + id + " " + done + "/" + totalSteps);
		if(done == totalSteps) unlock(id);
	}

	public void submitScore(String leaderboardId, long score) {
		scores.put(leaderboardId, score);
		Gdx.app.log("Games", "score " + leaderboardId + " " + score);
	}

	public void show(String what) {
		Gdx.app.log("Games", "show " + what);
	}
}
