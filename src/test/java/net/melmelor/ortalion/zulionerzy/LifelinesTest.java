/*
 * Robolectric tests that use the three lifelines on a real game screen. They drive it with Play's
 * taps, keys and frames and read private state through Device.field. The first test takes each
 * lifeline from the wheel once, then checks that all are spent and that a new game restores them.
 * The second activates them directly over ten new games.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.melmelor.ortalion.zulionerzy.lifeline.Lifeline;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifelinesTest {

	@Test
	public void eachLifelineOnceFromTheWheelButton() throws Exception {
		Activity activity = Play.toMenu().get();
		GameScreen game = Play.newGame(activity);
		// Index 0 is the fifty-fifty and index 2 the audience, which the second test relies on.
		Lifeline[] lifelines = (Lifeline[]) Device.field(game, "lifelineActions");
		int correct = game.getCurrentAnswerSet().getCorrectIndex();

		useFromWheel(activity, 353);
		assertEquals(4, game.getActiveAnswers().size());
		Play.frames(2500);
		assertEquals(2, game.getActiveAnswers().size());
		assertTrue(game.getActiveAnswers().contains(correct));

		useFromWheel(activity, 403);
		// At level 1 the phone names the right letter, alone or with one other.
		assertTrue(Play.labels(game.getLifelineWheel()).matches("(?s) Telefon do Meliny.*\\b" + (char) ('A' + correct) + "\\b.*"));
		// 29 is Android's KEYCODE_A, so this presses the right answer's letter; with the phone
		// panel open it selects nothing, so the checked index stays -1.
		Play.key(activity, 29 + correct);
		assertEquals(-1, Device.field(Device.field(game, "checkedState"), "index"));
		Play.tapGame(activity, 245, 118);
		Play.frames(1500);
		assertFalse(game.getLifelineWheel().isOpen());

		useFromWheel(activity, 453);
		Play.frames(3000);
		int[] percents = percents(game);
		assertEquals(100, percents[0] + percents[1] + percents[2] + percents[3]);
		// 4 is KEYCODE_BACK; the first Back only closes the wheel panel, and the game screen
		// stays.
		Play.key(activity, 4);
		Play.frames(1000);
		assertFalse(game.getLifelineWheel().isOpen());
		assertSame(game, ZulionerzyGame.getInstance().getScreen());
		for (Lifeline lifeline : lifelines) {
			assertFalse(lifeline.isAvailable());
		}

		Play.key(activity, 4);
		Play.frames(1000);
		Play.newGame(activity);
		// The same Lifeline objects read at the start are available again after the new game.
		for (Lifeline lifeline : lifelines) {
			assertTrue(lifeline.isAvailable());
		}
	}

	@Test
	public void fiftyFiftyKeepsTheRightAnswerAndTheAudienceSplits100OverWhatIsLeft() throws Exception {
		GameScreen game = Play.newGame(Play.toMenu().get());
		Lifeline[] lifelines = (Lifeline[]) Device.field(game, "lifelineActions");
		for (int round = 0; round < 10; round++) {
			game.startNewGame();
			int correct = game.getCurrentAnswerSet().getCorrectIndex();
			lifelines[0].activate();
			Play.frames(3100);
			List<?> active = game.getActiveAnswers();
			assertEquals(2, active.size());
			assertTrue(active.contains(correct));
			lifelines[2].activate();
			int[] percents = percents(game);
			assertEquals(100, percents[0] + percents[1] + percents[2] + percents[3]);
			for (int answer = 0; answer < 4; answer++) {
				// Every removed answer must get 0%, so the 100 is split over the two answers left.
				assertTrue(active.contains(answer) || percents[answer] == 0);
			}
		}
	}

	/** Taps the wheel button, then the lifeline button at game height y. */
	static void useFromWheel(Activity activity, float y) {
		Play.tapGame(activity, 525, 455);
		Play.frames(1000);
		Play.tapGame(activity, 463, y);
		Play.frames(1000);
	}

	/** The audience's percentages for A-D as the wheel panel shows them. */
	static int[] percents(GameScreen game) {
		int[] percents = new int[4];
		Matcher m = Pattern.compile("([A-D])\\. (\\d+)%").matcher(Play.labels(game.getLifelineWheel()));
		while (m.find()) {
			// For a label "C. 40%" this sets percents[2] = 40; letters that are not shown stay 0.
			percents[m.group(1).charAt(0) - 'A'] = Integer.parseInt(m.group(2));
		}
		return percents;
	}
}
