/*
 * Robolectric tests of the main menu, driven through the Activity: the options overlay and its
 * saving, the volume sliders, the scores panel tied to the games session, and the menu's tips,
 * Facebook link and host easter egg. Taps use the game's coordinates through Play. Menu state,
 * sound volumes and banner flags are read by reflection through Device.field. The state field
 * reads 0 with no overlay, 1 for options and 2 for the scores panel, as the assertions show.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import net.melmelor.ortalion.zulionerzy.animation.AnimationPlayer;
import net.melmelor.ortalion.zulionerzy.f.GameOptions;
import net.melmelor.ortalion.zulionerzy.screens.MainMenuScreen;
import net.melmelor.ortalion.zulionerzy.ui.Snowflake;
import net.melmelor.ortalion.zulionerzy.util.BannerFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main menu's options and scores overlays and its extras, driven from the Activity. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The cast fails if the current screen is not the main menu, so call it only after Play.toMenu
	 * or untilMenu.
	 */
	static MainMenuScreen menu() {
		return (MainMenuScreen) ZulionerzyGame.getInstance().getScreen();
	}

	static int state() throws Exception {
		return (Integer) Device.field(menu(), "state");
	}

	/**
	 * Reads a float field of the game's sound object by name, such as musicVolume or soundVolume.
	 */
	static float player(String volume) throws Exception {
		return (Float) Device.field(ZulionerzyGame.getInstance().getSound(), volume);
	}

	/** Refreshes the question pools as a new game does and returns the size of level 1's. */
	static int levelOnePool() throws Exception {
		Object questions = ZulionerzyGame.getInstance().getQuestionStorage();
		ZulionerzyGame.getInstance().getQuestionStorage().refresh();
		// activePools is keyed by level, so get(1) is level 1's pool; its size follows the options
		// in force, which lets a test compare it before and after changing them.
		return ((HashMap) ((HashMap) Device.field(questions, "activePools")).get(1)).size();
	}

	@Test
	public void optionsChangeTheGameAreSavedByDoneAndKeptAcrossRecreate() throws Exception {
		ActivityController<ZulionerzyAndroidEdition> controller = Play.toMenu();
		ZulionerzyAndroidEdition activity = controller.get();
		int defaultPool = levelOnePool();
		Play.tapGame(activity, 540, 216);
		assertEquals(1, state());
		// The banners follow the overlay just opened.
		Object banners = Device.field(ZulionerzyGame.getInstance().getBannerController(), "filter");
		assertEquals(BannerFlag.OPTIONS.getBitmask(), Device.field(banners, "flags"));
		// Each tap flips one option, top to bottom, in the order the list after recreate checks:
		// music, sound, uncensored questions, show correct, use all, snowflakes.
		for (int y : new int[] {277, 225, 190, 150, 110, 70}) {
			Play.tapGame(activity, 130, y);
		}
		// The Done button closes the overlay, puts the banners back to the menu's and saves the
		// options.
		Play.tapGame(activity, 232, 31);
		assertEquals(0, state());
		assertEquals(BannerFlag.MENU.getBitmask(), Device.field(banners, "flags"));
		SharedPreferences saved = activity.getSharedPreferences("zulionerzy-options", Context.MODE_PRIVATE);
		assertFalse(saved.getBoolean("music-on", true));
		assertTrue(saved.getBoolean("nsfw-questions", false));
		// Back closes the overlay.
		Play.tapGame(activity, 540, 216);
		Play.key(activity, 4);
		assertEquals(0, state());

		// untilMenu runs frames until the rebuilt game shows its menu again.
		controller.recreate();
		Play.untilMenu();
		GameOptions options = ZulionerzyGame.getInstance().getPreferences();
		// Snowflakes can be switched only in December and January.
		boolean season = ZulionerzyGame.getInstance().isSeasonal();
		// In season the tap turned snowflakes off; out of season it could not, so they stay on.
		assertEquals(Arrays.asList(false, false, true, true, true, !season), Arrays.asList(options.isMusicOn(),
				options.isSoundOn(), options.isNsfwQuestions(), options.isShowCorrect(), options.isUseAll(),
				options.isSnowflakesEnabled()));
		// Both players are silent because music and sound were switched off, whatever the saved
		// volumes.
		assertEquals(0f, player("musicVolume"), 0f);
		assertEquals(0f, player("soundVolume"), 0f);
		// Every question, the uncensored ones too, on level 1.
		assertTrue(levelOnePool() > defaultPool);
		assertEquals(ZulionerzyGame.getInstance().getQuestionStorage().getAllQuestions().size(), levelOnePool());
		if (season) {
			Snowflake flake = ((Snowflake[]) Device.field(ZulionerzyGame.getInstance(), "snowflakes"))[0];
			float y = flake.y;
			Play.frames(500);
			assertEquals(y, flake.y, 0f);
		}
		// controller.get() is the Activity made by recreate, not the one held in activity.
		Play.tapGame(controller.get(), 540, 51);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void volumeSlidersMapTheTrackToTheVolumeOnlyInOptions() throws Exception {
		ZulionerzyAndroidEdition activity = Play.toMenu().get();
		// Outside the options the track does nothing.
		Play.tapGame(activity, 240, 277);
		assertEquals(1f, ZulionerzyGame.getInstance().getPreferences().getMusicVolume(), 0f);
		Play.tapGame(activity, 540, 216);
		// Play.touch takes y from the top, hence 480 - 277. The drag ends at x 240 for 0.5, and
		// the later tap at x 200 gives 0.25, so 40 units of track are a quarter of the volume.
		Play.touch(activity, MotionEvent.ACTION_DOWN, 170, 480 - 277);
		Play.touch(activity, MotionEvent.ACTION_MOVE, 240, 480 - 277);
		Play.touch(activity, MotionEvent.ACTION_UP, 240, 480 - 277);
		assertEquals(0.5f, ZulionerzyGame.getInstance().getPreferences().getMusicVolume(), 0.01f);
		assertEquals(0.5f, player("musicVolume"), 0.01f);
		Play.tapGame(activity, 200, 225);
		assertEquals(0.25f, player("soundVolume"), 0.01f);
		// With the sound off the slider moves but the player stays silent until it is on again.
		Play.tapGame(activity, 130, 225);
		Play.tapGame(activity, 240, 225);
		// The slider moved to 0.5, yet the sound player stays at 0 while sound is off.
		assertEquals(0f, player("soundVolume"), 0f);
		Play.tapGame(activity, 130, 225);
		assertEquals(0.5f, player("soundVolume"), 0.01f);
	}

	@Test
	public void scoresSignInShowThePanelAndSignOutAsTheSessionSays() throws Exception {
		ZulionerzyAndroidEdition activity = Play.toMenu().get();
		Object signedIn = Device.field(menu(), "scoresGpTexture");
		Object scoresButton = ((Object[]) Device.field(menu(), "buttons"))[3];
		assertFalse(Device.field(scoresButton, "region") == signedIn);
		Play.tapGame(activity, 540, 106);
		assertTrue(activity.games.connected);
		assertEquals(2, state());
		assertTrue(Device.field(scoresButton, "region") == signedIn);

		// The games calls log to System.out, so it is captured here and restored in finally even
		// if a tap throws.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			Play.tapGame(activity, 222, 251);
			Play.tapGame(activity, 222, 191);
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString().contains("Games: show leaderboards\nGames: show achievements"));

		Play.tapGame(activity, 222, 81);
		assertFalse(activity.games.connected);
		assertEquals(0, state());
		assertFalse(Device.field(scoresButton, "region") == signedIn);
		// A suspended session takes the art and the panel away too.
		Play.tapGame(activity, 540, 106);
		assertEquals(2, state());
		// Suspending the session alone, without a tap, closes the panel and restores the
		// signed-out art.
		activity.games.suspend();
		assertEquals(0, state());
		assertFalse(Device.field(scoresButton, "region") == signedIn);
	}

	@Test
	public void extrasTipsFacebookHeadAndBackLeavingAfterSaving() throws Exception {
		ZulionerzyAndroidEdition activity = Play.toMenu().get();
		MainMenuScreen menu = menu();
		// A tip shows, goes, and the next one shows.
		HashSet<Object> speech = new HashSet<Object>();
		// Up to 400 steps of 50 ms; the loop stops once three speechText values are seen, which
		// are null for no bubble plus two tips.
		for (int i = 0; i < 400 && speech.size() < 3; i++) {
			Play.frames(50);
			speech.add(Device.field(menu, "speechText"));
		}
		assertTrue(speech.contains(null) && speech.size() == 3);

		Play.tapGame(activity, 115, 337);
		assertEquals("fb://page/100000000000000", shadowOf(activity).getNextStartedActivity().getDataString());
		// Without the Facebook app the link opens the web page.
		Play.browserOnly();
		Play.tapGame(activity, 115, 337);
		assertEquals("http://touch.facebook.com/pages/x/100000000000000",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// The host answers a tap on his head when he is not moving; the achievement comes once.
		java.util.List<?> insults = Arrays.asList((String[]) Device.field(menu, "insults"));
		AnimationPlayer host = (AnimationPlayer) Device.field(menu, "menuLayer");
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 200 && !insults.contains(Device.field(menu, "speechText")); i++) {
				Play.frames(16);
				// Taps only while the host plays no animation, since he answers only then.
				if (host.getCurrentAnimation() == null) {
					Play.tapGame(activity, 225, 225);
				}
			}
			assertTrue(insults.contains(Device.field(menu, "speechText")));
			Play.frames(5500);
		}
		// There are two answered taps, yet the event is logged once.
		assertEquals(1, Collections.frequency(activity.analytics.hits, "event Easter Egg / Menu Żul Head /  / -1"));
		assertTrue(activity.games.unlocked.contains("YOUR_ACHIEVEMENT_ID_15"));

		SharedPreferences saved = activity.getSharedPreferences("zulionerzy-options", Context.MODE_PRIVATE);
		// Options are not saved until leaving: Back from the menu finishes the Activity and writes
		// music-on.
		assertNull(saved.getAll().get("music-on"));
		Play.key(activity, 4);
		assertTrue(activity.isFinishing());
		assertEquals(true, saved.getAll().get("music-on"));
	}
}
