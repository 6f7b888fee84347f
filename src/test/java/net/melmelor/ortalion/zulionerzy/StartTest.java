/*
 * Robolectric checks that starting the app reaches the main menu with all shipped questions
 * counted. They also check that an AnimationPlayer shows a one-frame animation once onChange is
 * called with enough time.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;

import net.melmelor.ortalion.zulionerzy.animation.Animation;
import net.melmelor.ortalion.zulionerzy.animation.AnimationConfig;
import net.melmelor.ortalion.zulionerzy.animation.AnimationPlayer;
import net.melmelor.ortalion.zulionerzy.screens.MainMenuScreen;
import net.melmelor.ortalion.zulionerzy.screens.Margin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsMenuCountingTheShippedQuestions() throws Exception {
		Play.toMenu();
		MainMenuScreen menu = (MainMenuScreen) ZulionerzyGame.getInstance().getScreen();
		// totalCount is private, so it is read by reflection.
		Field total = MainMenuScreen.class.getDeclaredField("totalCount");
		total.setAccessible(true);
		// The shipped set holds 34 questions.
		assertEquals(34, total.getInt(menu));
	}

	@Test
	public void aOneFrameAnimationIsShownWhenItsTimeComes() {
		Play.toMenu();
		AnimationPlayer player = new AnimationPlayer(Screen.MENU, 0.5f);
		player.addAnimation(Animation.load(ZulionerzyGame.getInstance().getAtlas(),
				new AnimationConfig(0.1f, "menu-oko", new Margin(0, 0, 0, 0), new int[][] {{1, 0}})));
		// Time rises by 0.05 up to 1, so there are at most 20 calls, and the loop stops as soon as
		// an animation is current.
		for (float time = 0; time < 1 && player.getCurrentAnimation() == null; time += 0.05f) {
			player.onChange(Screen.MENU, time);
		}
		assertNotNull(player.getCurrentAnimation());
	}
}
