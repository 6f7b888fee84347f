package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import net.melmelor.ortalion.zulionerzy.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsMenuCountingTheShippedQuestions() throws Exception {
		Play.toMenu();
		MainMenuScreen menu = (MainMenuScreen) ZulionerzyGame.getInstance().getScreen();
		Field total = MainMenuScreen.class.getDeclaredField("totalCount");
		total.setAccessible(true);
		// The shipped set holds 34 questions.
		assertEquals(34, total.getInt(menu));
	}
}
