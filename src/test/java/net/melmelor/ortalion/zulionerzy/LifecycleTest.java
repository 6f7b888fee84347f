/*
 * Checks what survives the activity going away. A recreation mid-game brings back the level, the
 * answers and the clock, while a saved bundle whose values were edited restarts from level one.
 * Stored progress survives a restart, is reset with a toast once the data file's counter is
 * raised, and reads as nothing under another device id. A last test checks interstitial pacing,
 * the single ad-block warning and the three load retries.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import net.melmelor.ortalion.engine.android.services.AdService;
import net.melmelor.ortalion.zulionerzy.f.guard.GuardedLong;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	/**
	 * The exact toast text expected once the stored counter fails its check.
	 */
	static final String CHEAT = "Oszukujemy? Nieładnie, nieładnie. Za karę zaczniemy od nowa, co? No, a teraz już grzecznie zapraszamy do gry.";

	@Test
	public void recreatedMidGameTheSameGameComesBack() throws Exception {
		ActivityController<ZulionerzyAndroidEdition> controller = Play.toMenu();
		GameScreen game = Play.newGame(controller.get());
		// Key codes 29 to 32 are A to D, so this answers correctly.
		Play.key(controller.get(), 29 + game.getCurrentAnswerSet().getCorrectIndex());
		Play.frames(6000);
		assertEquals(2, game.getCurrentLevel());
		String[] answers = game.getCurrentAnswerSet().getAnswers();
		// The clock has run a minute and a half.
		((GuardedLong) Device.field(game, "elapsedTimer")).setValue(System.currentTimeMillis() - 90000);

		controller.recreate();
		// The first screen after recreation already has its done flag set.
		assertEquals(true, Device.field(ZulionerzyGame.getInstance().getScreen(), "done"));
		GameScreen restored = toGame();
		// A new GameScreen object must carry the old level and answers.
		assertTrue(restored != game);
		assertEquals(2, restored.getCurrentLevel());
		assertArrayEquals(answers, restored.getCurrentAnswerSet().getAnswers());
		long clock = System.currentTimeMillis() - ((GuardedLong) Device.field(restored, "elapsedTimer")).getValue();
		// The clock comes back from the saved start time, between 90 s and 100 s, leaving 10 s for
		// the frames run in between.
		assertTrue(clock >= 90000 && clock < 100000);
		// During a game the window keeps the screen on.
		assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void savedLevelWithAWrongHashStartsFromLevelOne() throws Exception {
		ActivityController<ZulionerzyAndroidEdition> controller = Play.toMenu();
		String question = Play.newGame(controller.get()).getCurrentAnswerSet().getText();
		Bundle state = new Bundle();
		controller.pause().saveInstanceState(state).stop().destroy();
		// Only the level and one lifeline are edited, while the bundle's other entries stay as
		// saved. The restored game must not take them up.
		state.putString("game-currentLevel", "5");
		state.putString("game-lifeline2", "false");

		Robolectric.buildActivity(ZulionerzyAndroidEdition.class).setup(state);
		GameScreen restored = toGame();
		// The saved question comes back, but the edited level does not.
		assertEquals(question, restored.getCurrentAnswerSet().getText());
		assertEquals(1, restored.getCurrentLevel());
		assertEquals("101", Device.lifelines(restored));
	}

	@Test
	public void progressSurvivesARestartUnlessTamperedOrFromAnotherDevice() throws Exception {
		ActivityController<ZulionerzyAndroidEdition> controller = Play.toMenu();
		GameScreen game = Play.newGame(controller.get());
		Play.key(controller.get(), 29 + game.getCurrentAnswerSet().getCorrectIndex());
		Play.frames(6000);

		controller = restart(controller);
		// After one right answer and a restart, the menu shows 1 unlocked, the counter is 1 and
		// there is no toast.
		assertEquals(1, Device.field(ZulionerzyGame.getInstance().getScreen(), "unlockedCount"));
		assertEquals(1, ZulionerzyGame.getInstance().getQuestionStorage().getCounter());
		assertEquals(0, ShadowToast.shownToastCount());

		controller.pause().stop().destroy();
		// The activity is destroyed first, so the raised counter is read only by the next start.
		raiseStoredCounter(new File(controller.get().getFilesDir(), "zulionerzy.data"));
		controller = Play.toMenu();
		assertEquals(CHEAT, ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
		// Along with the toast, the counter is reset to 0.
		assertEquals(0, ZulionerzyGame.getInstance().getQuestionStorage().getCounter());

		// A different ANDROID_ID must leave the stored progress unread, so 0 is unlocked after the
		// restart.
		Settings.Secure.putString(controller.get().getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
		restart(controller);
		assertEquals(0, Device.field(ZulionerzyGame.getInstance().getScreen(), "unlockedCount"));
	}

	@Test
	public void adsRetryThreeTimesWarnOnceAndShowAtMostEveryFiveMinutes() throws Exception {
		ActivityController<ZulionerzyAndroidEdition> controller = Play.toMenu();
		ZulionerzyGame game = ZulionerzyGame.getInstance();
		AdService ads = controller.get().ads;
		// Only the second call, after an interstitial has loaded, shows one, so one is shown in
		// total.
		game.refreshAdsIfDue();
		game.getPlatform().loadInterstitialAd();
		Play.frames(100);
		game.refreshAdsIfDue();
		assertEquals(1, ads.interstitialsShown);

		// With failReason set to 2, two checkAdBlock calls still give exactly one toast.
		ads.failReason = 2;
		game.checkAdBlock();
		game.checkAdBlock();
		assertEquals(1, ShadowToast.shownToastCount());
		game.getPlatform().loadInterstitialAd();
		// The retries come 2.5, 5 and 7.5 s apart on libGDX's Timer, which keeps wall-clock time.
		Play.realTime(18);
		// 18 s covers the 2.5 + 5 + 7.5 = 15 s of retries with room to spare, and the count stops
		// at 3.
		assertEquals(3, game.retryCount);
	}

	static GameScreen toGame() {
		// At most 100 rounds of 50 frames. If no game screen appears, the cast below throws
		// ClassCastException.
		for (int i = 0; i < 100 && !(ZulionerzyGame.getInstance().getScreen() instanceof GameScreen); i++) {
			Play.frames(50);
		}
		return (GameScreen) ZulionerzyGame.getInstance().getScreen();
	}

	static ActivityController<ZulionerzyAndroidEdition> restart(ActivityController<ZulionerzyAndroidEdition> controller) {
		controller.pause().stop().destroy();
		return Play.toMenu();
	}

	/** Rewrites the saved question counter without its hash, as a player editing the file would. */
	static void raiseStoredCounter(File file) throws Exception {
		// The DES key, ECB mode and PKCS5 padding must match how the game writes the file, or
		// readObject fails.
		SecretKeySpec key = new SecretKeySpec("CHANGEME".getBytes(), "DES");
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		ObjectInputStream in = new ObjectInputStream(new CipherInputStream(new FileInputStream(file), cipher));
		// Reads exactly eight serialized objects in order. A shorter file throws EOFException, and
		// anything after the eighth is dropped when the file is rewritten.
		Object[] saved = new Object[8];
		for (int i = 0; i < saved.length; i++) {
			saved[i] = in.readObject();
		}
		in.close();
		// Slot 4 is the question counter. It becomes the boxed Integer 1000, and the other seven
		// objects are written back unchanged.
		saved[4] = 1000;
		// The same Cipher object is reinitialised for encryption after the input stream has been
		// closed.
		cipher.init(Cipher.ENCRYPT_MODE, key);
		ObjectOutputStream out = new ObjectOutputStream(new CipherOutputStream(new FileOutputStream(file), cipher));
		for (Object o : saved) {
			out.writeObject(o);
		}
		// Closing flushes the cipher's final padded block. Without it the file would be cut short.
		out.close();
	}
}
