/*
 * Reaches the outro, both easter eggs, the credits and the history screen by taps and key presses.
 * It checks what each screen draws or plays, which assets are loaded while it is open, and where
 * it leads back to. Shared helpers read the current screen, run frames until a condition holds,
 * answer questions by key and rebuild the text a font last drew from its glyph cache.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.function.BooleanSupplier;

import net.melmelor.ortalion.zulionerzy.screens.BaseScreen;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;
import net.melmelor.ortalion.zulionerzy.screens.OutroScreen;
import net.melmelor.ortalion.zulionerzy.screens.Payout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The outro, the easter eggs, credits and history, each reached as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ExtraScreensTest {

	static ZulionerzyGame game() {
		return ZulionerzyGame.getInstance();
	}

	static Screen screenId() {
		return game().getScreen().getScreenId();
	}

	static void until(BooleanSupplier done) {
		// At most 300 rounds of 50 frames. If done never holds it returns quietly, and the
		// caller's assert fails instead.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Play.frames(50);
		}
	}

	/** Answers the current question by key, rightly or wrongly, and runs frames until the game moves on. */
	static void answer(Activity activity, boolean right) {
		GameScreen screen = (GameScreen) game().getScreen();
		int level = screen.getCurrentLevel();
		int correct = screen.getCurrentAnswerSet().getCorrectIndex();
		// Key codes 29 to 32 are A to D. A wrong answer uses the next index round to 0.
		Play.key(activity, 29 + (right ? correct : (correct + 1) % 4));
		// Done once the game screen is left or its level has changed, whichever comes first.
		until(() -> screenId() != Screen.GAME || ((GameScreen) game().getScreen()).getCurrentLevel() != level);
	}

	@Test
	public void outroPlaysItsMusicAndLeavesToTheMenuWithAnInterstitialAtMostEveryFiveMinutes() throws Exception {
		ZulionerzyAndroidEdition activity = Play.toMenu().get();
		Play.newGame(activity);
		answer(activity, false);
		assertEquals(Screen.OUTRO, screenId());
		Play.frames(100);
		assertEquals("snd/outro-loose.mp3", Device.sound());
		// The exit button, bottom right: the first exit shows an interstitial.
		Play.tapGame(activity, 616, 24);
		assertEquals(Screen.MENU, screenId());
		// The exits below stay at one interstitial because they come well within five minutes of
		// this one.
		assertEquals(1, activity.ads.interstitialsShown);

		// Two right answers, then a wrong one with no bribe: the short jingle, then the losing music.
		activity.ads.videoAvailable = false;
		Play.newGame(activity);
		answer(activity, true);
		answer(activity, true);
		answer(activity, false);
		assertEquals(Screen.OUTRO, screenId());
		Play.frames(100);
		assertEquals("snd/outro-mialeswiele.mp3", Device.sound());
		// Once the jingle has run its course, the losing music replaces it.
		Play.frames(3500);
		assertEquals("snd/outro-loose.mp3", Device.sound());
		// Key code 4 is BACK, a second way out of the outro.
		Play.key(activity, 4);
		assertEquals(Screen.MENU, screenId());
		assertEquals(1, activity.ads.interstitialsShown);
	}

	/** The text the font last drew, without whitespace (glyph ids are the characters). */
	static String drawn(BitmapFont font) {
		StringBuilder text = new StringBuilder();
		for (GlyphLayout layout : font.getCache().getLayouts()) {
			for (GlyphLayout.GlyphRun run : layout.runs) {
				// Each glyph id is cast back to a char, so glyph id 65 gives 'A'.
				for (Glyph glyph : run.glyphs) {
					text.append((char) glyph.id);
				}
			}
		}
		// Whitespace is removed because layouts may break lines. Expected texts are therefore
		// written without spaces, so "10 butelek" is matched as "10butelek".
		return text.toString().replaceAll("\\s", "");
	}

	@Test
	public void eachPayoutShowsItsMessage() {
		Play.toMenu();
		// The outro is fetched by id and given each payout before it is shown.
		OutroScreen outro = (OutroScreen) game().getScreen(Screen.OUTRO);
		// Indexed by Payout's ordinal, so this order must follow the enum's declaration order.
		String[] expected = {"Yousuck", "10butelek", "320butelek", "10000butelek"};
		for (Payout payout : Payout.values()) {
			outro.setPayout(payout);
			game().showScreen(outro);
			Play.frames(50);
			// The failure message names the payout and the text that was actually drawn.
			assertTrue(payout + ": " + drawn(game().getFont("roughedge40")),
					drawn(game().getFont("roughedge40")).contains(expected[payout.ordinal()]));
		}
	}

	@Test
	public void easterEggsOpenFromTheWonOutroAndFromTheGameAndGoBack() throws Exception {
		Activity activity = Play.toMenu().get();
		Play.newGame(activity);
		// Fifteen right answers in a row win the game.
		for (int level = 1; level <= 15; level++) {
			answer(activity, true);
		}
		assertEquals(Payout.WIN, Device.field(game().getScreen(), "result"));
		// DEMOTY: a tap in the middle of the won outro, then the menu key; a tap goes back.
		Play.tapGame(activity, 330, 256);
		// Key code 82 is Android's MENU.
		Play.key(activity, 82);
		assertEquals(Screen.EASTER_EGG, screenId());
		assertEquals("DEMOTY", String.valueOf(Device.field(game().getScreen(), "mode")));
		assertTrue(game().getAssets().isLoaded("gfx/ee.png"));
		Play.frames(100);
		Play.tap(activity, 100, 100);
		assertEquals(Screen.OUTRO, screenId());
		// Going back unloads the easter egg's texture, so it is loaded only while that screen is
		// up.
		assertFalse(game().getAssets().isLoaded("gfx/ee.png"));

		// KWEJK: in a game, the menu key, the bottom-right area, then the top middle; back goes back.
		Play.key(activity, 4);
		GameScreen gameScreen = Play.newGame(activity);
		answer(activity, true);
		Play.key(activity, 82);
		Play.tapGame(activity, 570, 60);
		Play.tapGame(activity, 272, 440);
		assertEquals(Screen.EASTER_EGG, screenId());
		assertEquals("KWEJK", String.valueOf(Device.field(game().getScreen(), "mode")));
		assertTrue(game().getAssets().isLoaded("gfx/ee.png"));
		Play.frames(100);
		Play.key(activity, 4);
		assertEquals(Screen.GAME, screenId());
		// The game resumes where it was, at level 2 after one right answer.
		assertEquals(2, gameScreen.getCurrentLevel());
		assertFalse(game().getAssets().isLoaded("gfx/ee.png"));
	}

	@Test
	public void creditsScrollFasterWithTapsUntilTheyReturnAndBackReturns() throws Exception {
		Activity activity = Play.toMenu().get();
		Play.tapGame(activity, 540, 160);
		assertEquals(Screen.KREDITZ, screenId());
		BaseScreen credits = game().getScreen();
		// fuel is read before any tap so the taps' effect can be measured.
		float start = (Float) Device.field(credits, "fuel");
		for (int tap = 1; tap <= 3; tap++) {
			Play.tap(activity, 320, 240);
			assertEquals(Screen.KREDITZ, screenId());
		}
		// Three taps raise fuel and keep the credits open, and the fourth tap leaves them.
		assertTrue((Float) Device.field(credits, "fuel") > start);
		Play.tap(activity, 320, 240);
		assertEquals(Screen.MENU, screenId());

		Play.tapGame(activity, 540, 160);
		assertEquals(Screen.KREDITZ, screenId());
		Play.key(activity, 4);
		assertEquals(Screen.MENU, screenId());
	}

	static String caption() throws Exception {
		return String.valueOf(((Label) Device.field(game().getScreen(), "title")).getText());
	}

	@Test
	public void historyTypesItsTextThenSlidesInThePagesWithTheirCaptions() throws Exception {
		Activity activity = Play.toMenu().get();
		Play.tapGame(activity, 568, 345);
		assertEquals(Screen.HISTORY, screenId());
		Play.realTime(0.5f);
		int typed = caption().length();
		// After 0.5 s of real time some but not all of the text is typed, between 1 and 59
		// characters.
		assertTrue(typed > 0 && typed < 60);
		// A tap speeds the typing up (0.05 s a character, then 0.01 s): the rest is out well before 13 s.
		Play.tap(activity, 320, 240);
		Play.realTime(3.5f);
		assertTrue(caption().endsWith("dumni."));
		for (String page : new String[] {"Menu", "Główny ekran gry", "Ekran porażki totalnej", "Ekran zwycięstwa absolutnego",
				"Historyczny szkic grafiki"}) {
			// Each tap brings the next page, and 2000 frames let its slide finish before the
			// caption is read.
			Play.tap(activity, 320, 240);
			Play.frames(2000);
			assertEquals(page, caption());
		}
		// A tap after the last page returns to the menu.
		Play.tap(activity, 320, 240);
		assertEquals(Screen.MENU, screenId());

		Play.tapGame(activity, 568, 345);
		assertEquals(Screen.HISTORY, screenId());
		Play.key(activity, 4);
		assertEquals(Screen.MENU, screenId());
	}
}
