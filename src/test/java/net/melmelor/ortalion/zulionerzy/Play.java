/*
 * Test helpers that act as the device for Robolectric. They start the launcher Activity, advance
 * the main Looper so the stubbed AndroidApplication renders frames, and send touches and keys to
 * the game's View. tapGame turns game coordinates into screen pixels for tap. tap sends a down and
 * an up through touch, and each is followed by one frame, so the game sees them in separate
 * frames.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.time.Duration;

import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the device's part for the tests and the start: starts the Activity, runs frames, touches and keys. */
final class Play {
	private Play() {
	}

	static ActivityController<ZulionerzyAndroidEdition> start() {
		// setup() runs create, start and resume, and resume posts the stub's first frame.
		return Robolectric.buildActivity(ZulionerzyAndroidEdition.class).setup();
	}

	/** Starts the Activity and runs frames until the main menu shows. */
	static ActivityController<ZulionerzyAndroidEdition> toMenu() {
		ActivityController<ZulionerzyAndroidEdition> controller = start();
		untilMenu();
		return controller;
	}

	/** Runs frames until the main menu shows. */
	static void untilMenu() {
		// Runs at most 200 × 50 ms of frames; if the menu never shows, it returns anyway and a
		// later cast or assertion fails.
		for (int i = 0; i < 200 && ZulionerzyGame.getInstance().getScreen().getScreenId() != Screen.MENU; i++) {
			frames(50);
		}
	}

	/** Taps "new game" in the menu and returns the game screen. */
	static GameScreen newGame(Activity activity) {
		tapGame(activity, 500, 270);
		frames(500);
		return (GameScreen) ZulionerzyGame.getInstance().getScreen();
	}

	/** The device has a web browser and no other app, so links that are not http(s) find nothing to open them. */
	static void browserOnly() throws Exception {
		// checkActivities(true) makes Robolectric throw ActivityNotFoundException for an Intent
		// that no registered activity handles, so with only this http(s) filter an fb: link fails.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		filter.addDataScheme("https");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	static void frames(long millis) {
		// Steps are 16 ms and round up: frames(50) runs t = 0, 16, 32 and 48, which is four steps
		// or 64 ms, each running any frame posted in that time.
		for (long t = 0; t < millis; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Runs frames for S seconds of real time, so the game's clock and the engine's Timer keep pace with them. */
	static void realTime(float seconds) throws InterruptedException {
		for (long end = System.currentTimeMillis() + (long) (seconds * 1000); System.currentTimeMillis() < end; ) {
			long frameStart = System.currentTimeMillis();
			frames(16);
			// Sleeps for the rest of the 16 ms so that simulated time and wall time advance
			// together.
			Thread.sleep(Math.max(0, 16 - (System.currentTimeMillis() - frameStart)));
		}
	}

	static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frames(16);
	}

	/** Taps at screen pixels, y from the top. */
	static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Taps at the game's 640x480 coordinates, y from the bottom. */
	static void tapGame(Activity activity, float x, float y) {
		// For example, tapGame(a, 540, 216) touches screen y 264; this holds because the stub's
		// View is 640x480.
		tap(activity, x, 480 - y);
	}

	static void key(Activity activity, int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(16);
	}

	/** The texts of the labels in a group, in drawing order. */
	static String labels(Group group) {
		StringBuilder text = new StringBuilder();
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Label) {
				// Each label text gets a leading space, which is why callers' patterns such as "
				// Telefon do Meliny" start with one; nested groups add their texts in order.
				text.append(' ').append(((Label) actor).getText());
			} else if (actor instanceof Group) {
				text.append(labels((Group) actor));
			}
		}
		return text.toString();
	}
}
