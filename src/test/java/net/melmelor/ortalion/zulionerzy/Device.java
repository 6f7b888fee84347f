package net.melmelor.ortalion.zulionerzy;

import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import net.melmelor.ortalion.zulionerzy.lifeline.Lifeline;
import net.melmelor.ortalion.zulionerzy.screens.BaseScreen;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;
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
	ActivityController<ZulionerzyAndroidEdition> controller;

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Device.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		controller = Play.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		System.out.println("> ready: tap X Y | drag X1 Y1 X2 Y2 | key CODE | wait S | screen | recreate | restart | quit");
		for (String line; (line = in.readLine()) != null; ) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "tap": Play.tap(controller.get(), num(w[1]), num(w[2])); break;
			case "drag":
				for (int s = 0; s <= 10; s++) {
					Play.touch(controller.get(), s == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
							num(w[1]) + (num(w[3]) - num(w[1])) * s / 10, num(w[2]) + (num(w[4]) - num(w[2])) * s / 10);
				}
				Play.touch(controller.get(), MotionEvent.ACTION_UP, num(w[3]), num(w[4]));
				break;
			case "key": Play.key(controller.get(), (int) num(w[1])); break;
			case "wait":
				// Frames for S seconds of real time too: the game's clock and libGDX's Timer keep wall-clock time.
				for (long t = 0, start = System.currentTimeMillis(); t < num(w[1]) * 1000; t += 100) {
					Play.frames(100);
					Thread.sleep(Math.max(0, start + t + 100 - System.currentTimeMillis()));
				}
				break;
			case "screen": System.out.println("> " + describe()); break;
			case "recreate": controller.recreate(); break;
			case "restart":
				controller.pause().stop().destroy();
				controller = Play.start();
				break;
			case "quit": return;
			case "": break;
			default: System.out.println("> unknown command: " + line);
			}
			Play.frames(200);
		}
	}

	static float num(String s) {
		return Float.parseFloat(s);
	}

	/** The current screen and, in a game, the level, the question with the answers still shown, and the clock. */
	static String describe() throws Exception {
		BaseScreen screen = ZulionerzyGame.getInstance().getScreen();
		if (!(screen instanceof GameScreen)) {
			return "screen " + screen.getScreenId() + (screen.getScreenId() == Screen.OUTRO ? " " + field(screen, "result") : "")
					+ (screen.getScreenId() == Screen.INTRO && (Boolean) field(screen, "done") ? " Za chwilę dalszy ciąg programu..." : "")
					+ (screen.getScreenId() == Screen.MENU ? " " + field(screen, "unlockedCount") + " na " + field(screen, "totalCount") : "");
		}
		GameScreen game = (GameScreen) screen;
		ShuffledQuestion q = game.getCurrentAnswerSet();
		StringBuilder text = new StringBuilder("screen GAME level " + game.getCurrentLevel() + " time " + field(game, "timerText")
				+ " lifelines " + lifelines(game)
				+ "\n> " + q.getText() + " (" + q.getQuestion().getAuthor() + ")");
		for (Object index : game.getActiveAnswers()) {
			text.append("\n> ").append((char) ('A' + (Integer) index)).append(". ").append(q.getAnswers()[(Integer) index]);
		}
		return text.toString();
	}

	/** 1 for each lifeline still available (50/50, phone, audience), 0 for a used one. */
	static String lifelines(GameScreen game) throws Exception {
		String used = "";
		for (Lifeline l : (Lifeline[]) field(game, "lifelineActions")) {
			used += l.isAvailable() ? "1" : "0";
		}
		return used;
	}

	static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
