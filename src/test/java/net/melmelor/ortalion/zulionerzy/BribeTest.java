/*
 * Plays games from the menu and checks the bribe offer that appears after a wrong answer.
 * Accepting it keeps the game on the same level, marks the failed question as answered and moves
 * the stored timer value back by 30000 ms. It is offered only once per game. Declining it, or
 * having no video ad available, ends the game on the outro.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.badlogic.gdx.scenes.scene2d.Actor;

import net.melmelor.ortalion.engine.android.AndroidOrtalionLauncher;
import net.melmelor.ortalion.zulionerzy.f.guard.GuardedLong;
import net.melmelor.ortalion.zulionerzy.question.Question;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BribeTest {

	@Test
	public void yesGoesOnWithThirtySecondsMoreOnceNoEndsTheGame() throws Exception {
		Activity activity = Play.toMenu().get();
		GameScreen game = Play.newGame(activity);
		Actor dialog = (Actor) Device.field(game, "bribeDialog");
		answer(activity, game, true);
		answer(activity, game, true);
		// Kept so the test can check afterwards that the failed question is counted as answered.
		Question failed = game.getCurrentAnswerSet().getQuestion();
		answer(activity, game, false);
		assertTrue(dialog.isVisible());
		long start = ((GuardedLong) Device.field(game, "elapsedTimer")).getValue();

		// Screen pixels of the yes button, the same point Device prints for the offer.
		Play.tap(activity, 138, 268);
		assertFalse(dialog.isVisible());
		assertSame(game, ZulionerzyGame.getInstance().getScreen());
		assertEquals(3, game.getCurrentLevel());
		// An index of -1 in checkedState means no answer is left selected for the retried level.
		assertEquals(-1, Device.field(Device.field(game, "checkedState"), "index"));
		// Moving the stored start back by 30000 ms makes now minus start 30 s larger.
		assertEquals(start - 30000L, ((GuardedLong) Device.field(game, "elapsedTimer")).getValue());
		assertTrue(ZulionerzyGame.getInstance().getQuestionStorage().getAnsweredHashes().contains(failed.getHash()));
		// Once per game: the next wrong answer ends it.
		answer(activity, game, false);
		assertFalse(dialog.isVisible());
		assertEquals(Screen.OUTRO, ZulionerzyGame.getInstance().getScreen().getScreenId());

		// Key code 4 is Android's BACK.
		Play.key(activity, 4);
		Play.newGame(activity);
		answer(activity, game, true);
		answer(activity, game, false);
		assertTrue(dialog.isVisible());
		// Screen pixels of the no button.
		Play.tap(activity, 371, 262);
		assertEquals(Screen.OUTRO, ZulionerzyGame.getInstance().getScreen().getScreenId());
		// The result is compared by its string form, with the constant spelt LOOSE.
		assertEquals("LOOSE", String.valueOf(Device.field(ZulionerzyGame.getInstance().getScreen(), "result")));
	}

	@Test
	public void withoutAVideoAdAWrongAnswerEndsTheGame() throws Exception {
		Activity activity = Play.toMenu().get();
		((AndroidOrtalionLauncher) activity).ads.videoAvailable = false;
		GameScreen game = Play.newGame(activity);
		answer(activity, game, true);
		answer(activity, game, false);
		assertEquals(Screen.OUTRO, ZulionerzyGame.getInstance().getScreen().getScreenId());
	}

	static void answer(Activity activity, GameScreen game, boolean right) {
		int correct = game.getCurrentAnswerSet().getCorrectIndex();
		// Android key codes 29 to 32 are A to D, so 29 plus an index 0 to 3 picks an answer. A
		// wrong answer takes the next index round to 0, so a correct 3 gives (3 + 1) % 4 = 0,
		// which is key 29.
		Play.key(activity, 29 + (right ? correct : (correct + 1) % 4));
		Play.frames(6000);
	}
}
