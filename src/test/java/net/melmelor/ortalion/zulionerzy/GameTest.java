/*
 * Drives single games by taps, keys and a reflective call. It checks the level, the question
 * counter, the outro's payout, the clock's text in a zone offset by half an hour, and the question
 * pools' level, NSFW and answered filters.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.TimeZone;

import net.melmelor.ortalion.zulionerzy.question.Question;
import net.melmelor.ortalion.zulionerzy.question.manager.QuestionManager;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;
import net.melmelor.ortalion.zulionerzy.screens.Payout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	// Answer areas A-D in the game's coordinates: the centre of each 250x44 box.
	static final int[][] ANSWER_CENTRES = {{126, 72}, {376, 72}, {126, 23}, {376, 23}};

	@Test
	public void rightAnswerByTapThenWrongAnswerByKey() throws Exception {
		ActivityController<ZulionerzyAndroidEdition> controller = Play.toMenu();
		// Without a video ad, the wrong answer below ends the game at once instead of offering a
		// bribe.
		controller.get().ads.videoAvailable = false;
		ZulionerzyGame game = ZulionerzyGame.getInstance();
		GameScreen screen = Play.newGame(controller.get());
		assertEquals(1, screen.getCurrentLevel());

		int[] right = ANSWER_CENTRES[screen.getCurrentAnswerSet().getCorrectIndex()];
		Play.tapGame(controller.get(), right[0], right[1]);
		Play.frames(6000);
		assertEquals(2, screen.getCurrentLevel());
		// The counter rises with a right answer and is back to 0 once this game is lost.
		assertEquals(1, game.getQuestionStorage().getCounter());

		Play.key(controller.get(), 29 + (screen.getCurrentAnswerSet().getCorrectIndex() + 1) % 4);
		Play.frames(6000);
		assertEquals(Screen.OUTRO, game.getScreen().getScreenId());
		assertEquals(Payout.LOOSE, Device.field(game.getScreen(), "result"));
		assertEquals(0, game.getQuestionStorage().getCounter());
	}

	@Test
	public void clockShowsMinutesAndSecondsInAZoneOffByHalfAnHour() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// Asia/Kolkata is UTC+5:30. An elapsed time formatted as a date in that zone would gain 5
		// h 30 min and show 30:00 instead of 00:00 in minutes and seconds.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			GameScreen screen = Play.newGame(Play.toMenu().get());
			assertTrue(String.valueOf(Device.field(screen, "timerText")).matches("0[01]:\\d\\d"));
		} finally {
			// Restored in finally so that later tests keep the original zone even if this one
			// fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void payoutFollowsTheLevelReached() throws Exception {
		ActivityController<ZulionerzyAndroidEdition> controller = Play.toMenu();
		controller.get().ads.videoAvailable = false;
		GameScreen screen = Play.newGame(controller.get());
		// onWrongAnswer is private and takes a level, so payouts up to level 15 can be checked
		// without playing that far.
		Method wrong = GameScreen.class.getDeclaredMethod("onWrongAnswer", int.class);
		wrong.setAccessible(true);
		// Pairs of level and expected result: up to level 5 nothing is kept, levels 6 to 10 keep
		// 10, and levels 11 to 15 keep 320.
		Object[][] cases = {{5, Payout.LOOSE}, {6, Payout.GUARANTEED_10}, {10, Payout.GUARANTEED_10},
				{11, Payout.GUARANTEED_320}, {15, Payout.GUARANTEED_320}};
		for (Object[] c : cases) {
			// Invoked on the same GameScreen each time, while the result is read from whatever
			// screen is now current.
			wrong.invoke(screen, c[0]);
			assertEquals("level " + c[0], c[1], Device.field(ZulionerzyGame.getInstance().getScreen(), "result"));
		}
	}

	@Test
	public void poolsHoldTheLevelRangeAndDropNsfwAndAnsweredQuestions() {
		Play.toMenu();
		QuestionManager questions = ZulionerzyGame.getInstance().getQuestionStorage();
		questions.setNsfwAllowed(false);
		// refresh is called after each NSFW change so the pools are rebuilt under the new setting.
		questions.refresh();
		for (int level = 1; level <= 15; level++) {
			for (int i = 0; i < 30; i++) {
				Question q = questions.pickQuestion(level);
				// Each of 30 picks per level must fall inside its question's level range.
				assertTrue(q.getMinLevel() <= level && level <= q.getMaxLevel());
				assertFalse(q.isNsfw());
			}
		}
		questions.setNsfwAllowed(true);
		questions.refresh();
		boolean nsfwSeen = false;
		for (int level = 1; level <= 15; level++) {
			for (int i = 0; i < 30; i++) {
				nsfwSeen |= questions.pickQuestion(level).isNsfw();
			}
		}
		// With NSFW allowed, at least one of the 15 × 30 = 450 picks must be NSFW.
		assertTrue(nsfwSeen);

		Question answered = questions.pickQuestion(9);
		questions.markAnswered(answered);
		for (int i = 0; i < 30; i++) {
			// An answered question must not come back in 30 further picks at the same level.
			assertNotEquals(answered.getHash(), questions.pickQuestion(9).getHash());
		}
	}
}
