/*
 * A JUnit test that also runs as a program. main runs it through JUnitCore and exits with 0 or 1.
 * run starts the activity, then reads one command per line until quit or end of input, turning
 * each into touches, keys, waits, a restart or a printed description of the state. After every
 * command it advances frames and destroys the activity if the app has finished itself. The static
 * helpers read private game state by reflection to describe the screen, and the other tests share
 * them.
 */
package net.melmelor.ortalion.zulionerzy;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Map;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import net.melmelor.ortalion.zulionerzy.lifeline.Lifeline;
import net.melmelor.ortalion.zulionerzy.screens.BaseScreen;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;
import net.melmelor.ortalion.zulionerzy.screens.MainMenuScreen;
import net.melmelor.ortalion.zulionerzy.f.GameOptions;
import net.melmelor.ortalion.zulionerzy.question.ShuffledQuestion;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: runs ZulionerzyAndroidEdition in Robolectric and plays the device's part from commands typed on standard
 * input: tap X Y, drag X1 Y1 X2 Y2 (screen pixels, y from the top), key CODE (Android key codes), wait SECONDS,
 * screen, recreate, restart, quit. The game's log goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
	/**
	 * Replaced on restart, and every later command acts on the current one.
	 */
	ActivityController<ZulionerzyAndroidEdition> controller;

	public static void main(String[] args) {
		// The exit status is 0 only when the run test passed.
		System.exit(JUnitCore.runClasses(Device.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Play.browserOnly();
		controller = Play.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		System.out.println("> ready: tap X Y | drag X1 Y1 X2 Y2 | key CODE | wait S | screen | recreate | restart | quit");
		for (String line; (line = in.readLine()) != null; ) {
			// Words are split on runs of whitespace, and an empty line gives one empty word,
			// handled by the "" case. Too few words throws ArrayIndexOutOfBoundsException and a
			// non-number throws NumberFormatException, and either ends the session.
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "tap": Play.tap(controller.get(), num(w[1]), num(w[2])); break;
			case "drag":
				// Sends eleven points, a down at s = 0 and moves for s = 1 to 10, spaced evenly
				// between the two points. For drag 0 0 100 0 the x values are 0, 10, ... 100, and
				// the up is then sent at the end point.
				for (int s = 0; s <= 10; s++) {
					Play.touch(controller.get(), s == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
							num(w[1]) + (num(w[3]) - num(w[1])) * s / 10, num(w[2]) + (num(w[4]) - num(w[2])) * s / 10);
				}
				Play.touch(controller.get(), MotionEvent.ACTION_UP, num(w[3]), num(w[4]));
				break;
			case "key": Play.key(controller.get(), (int) num(w[1])); break;
			// Seconds are parsed as a float, so wait 0.5 is accepted.
			case "wait": Play.realTime(num(w[1])); break;
			case "screen": System.out.println("> " + describe() + "\n> " + banners()); break;
			case "recreate": controller.recreate(); break;
			case "restart":
				// Only a live activity is torn down. One that the check below already closed is
				// destroyed.
				if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
				controller = Play.start();
				break;
			case "quit": return;
			case "": break;
			default: System.out.println("> unknown command: " + line);
			}
			// Every command, including an unknown one, is followed by 200 frames, so its effect
			// shows in the next screen command.
			Play.frames(200);
			if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
				System.out.println("> the app has closed (restart starts it again)");
			}
		}
	}

	/**
	 * Both coordinates and key codes go through here, and a key code is cast back to int by the
	 * caller.
	 */
	static float num(String s) {
		return Float.parseFloat(s);
	}

	/** The current screen and, in a game, the level, clock, question, answers still shown and the speech bubble. */
	static String describe() throws Exception {
		BaseScreen screen = ZulionerzyGame.getInstance().getScreen();
		if (screen instanceof MainMenuScreen) {
			return menu((MainMenuScreen) screen);
		}
		if (!(screen instanceof GameScreen)) {
			Screen id = screen.getScreenId();
			// Only the outro has a result. Its ordinal indexes messages, so ordinal 0 prints
			// messages[0].
			Enum<?> result = id == Screen.OUTRO ? (Enum<?>) field(screen, "result") : null;
			return "screen " + id + (result != null ? " " + result + ", music " + sound() + "\n> " + ((String[]) field(screen, "messages"))[result.ordinal()]
					: id == Screen.EASTER_EGG ? " " + field(screen, "mode")
					: id == Screen.HISTORY ? " \"" + String.valueOf(((Label) field(screen, "title")).getText()).replace('\n', ' ') + "\""
					: id == Screen.INTRO && (Boolean) field(screen, "done") ? " Za chwilę dalszy ciąg programu..." : "");
		}
		GameScreen game = (GameScreen) screen;
		ShuffledQuestion q = game.getCurrentAnswerSet();
		StringBuilder text = new StringBuilder("screen GAME level " + game.getCurrentLevel() + " time " + field(game, "timerText")
				+ "\n> " + q.getText() + " (" + q.getQuestion().getAuthor() + ")");
		for (Object index : game.getActiveAnswers()) {
			// Active answer indexes 0 to 3 print as letters, so 'A' + 2 gives C.
			text.append("\n> ").append((char) ('A' + (Integer) index)).append(". ").append(q.getAnswers()[(Integer) index]);
		}
		Lifeline[] lifelines = (Lifeline[]) field(game, "lifelineActions");
		// lifelineActions is read in the order 50/50, phone, audience.
		text.append("\n> lifelines 50/50 ").append(lifelines[0].isAvailable() ? "yes" : "used").append(", phone ")
				.append(lifelines[1].isAvailable() ? "yes" : "used").append(", audience ").append(lifelines[2].isAvailable() ? "yes" : "used")
				.append("; buttons ").append(new String[] {"in", "moving", "out"}[(Integer) field(game, "screenState")]);
		if (game.getLifelineWheel().isOpen()) {
			text.append("\n> wheel:").append(Play.labels(game.getLifelineWheel()));
		}
		// The yes and no points printed here are the ones BribeTest taps.
		if (((com.badlogic.gdx.scenes.scene2d.Actor) field(game, "bribeDialog")).isVisible()) text.append("\n> bribe offer: yes (tap 138 268) / no (tap 371 262)");
		Object bubble = field(game, "currentMessage");
		return text.append(bubble == null ? "" : "\n> bubble: " + field(bubble, "text")).toString();
	}

	/** The menu's overlay, options (and the sound player's volumes), scores button art, speech and count. */
	static String menu(MainMenuScreen menu) throws Exception {
		ZulionerzyGame game = ZulionerzyGame.getInstance();
		GameOptions o = game.getPreferences();
		Object sound = game.getSound();
		Object[] buttons = (Object[]) field(menu, "buttons");
		// state 0, 1 and 2 name the menu's overlay as MENU, OPTIONS and SCORES.
		return "screen MENU " + new String[] {"MENU", "OPTIONS", "SCORES"}[(Integer) field(menu, "state")]
				+ "\n> music " + o.isMusicOn() + " " + o.getMusicVolume() + ", sound " + o.isSoundOn() + " " + o.getSoundVolume()
				+ " (player music " + field(sound, "musicVolume") + ", sound " + field(sound, "soundVolume") + ")"
				+ "\n> uncensored " + o.isNsfwQuestions() + ", show correct " + o.isShowCorrect() + ", all questions " + o.isUseAll()
				+ ", snowflakes " + o.isSnowflakesEnabled() + (game.isSeasonal() ? " (season)" : "")
				+ "\n> scores button " + (field(buttons[3], "region") == field(menu, "scoresGpTexture") ? "signed in" : "signed out")
				+ ", speech: " + field(menu, "speechText")
				+ "\n> " + field(menu, "unlockedCount") + " na " + field(menu, "totalCount") + " " + field(menu, "countLabel");
	}

	/** The asset name of the sound the game last started. */
	static String sound() throws Exception {
		// Asks the asset manager for the file name under which the player's current sound object
		// was loaded.
		return ZulionerzyGame.getInstance().getAssets().getManager().getAssetFileName(field(ZulionerzyGame.getInstance().getSound(), "sound"));
	}

	/** The banners shown on the stage and the banner library's files in local storage. */
	static String banners() throws Exception {
		StringBuilder text = new StringBuilder("banners shown " + ((Map) field(ZulionerzyGame.getInstance().getBannerController(), "shown")).keySet()
				+ "; local files in " + Gdx.files.getLocalStoragePath() + ":");
		for (FileHandle file : Gdx.files.local("bannerino").list()) {
			// Files directly under bannerino print with their size. Each directory prints its
			// children by name, one level deep, without sizes.
			for (FileHandle inner : file.isDirectory() ? file.list() : new FileHandle[] {file}) {
				text.append(" bannerino/").append(file.isDirectory() ? file.name() + "/" + inner.name() : inner.name() + " (" + inner.length() + " B)");
			}
		}
		return text.toString();
	}

	/** 1 for each lifeline still available (50/50, phone, audience), 0 for a used one. */
	static String lifelines(GameScreen game) throws Exception {
		String used = "";
		for (Lifeline l : (Lifeline[]) field(game, "lifelineActions")) {
			// Follows lifelineActions' order, so "101" means only the phone has been used.
			used += l.isAvailable() ? "1" : "0";
		}
		return used;
	}

	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the owner's own runtime class. A field declared in a
		// superclass throws NoSuchFieldException.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
