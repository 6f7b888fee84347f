package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import net.melmelor.ortalion.zulionerzy.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startReachesMenuWithQuestionCount() throws Exception {
		Robolectric.buildActivity(ZulionerzyAndroidEdition.class).setup();
		ZulionerzyGame game = ZulionerzyGame.getInstance();
		for (int i = 0; i < 100 && !(game.getScreen() instanceof MainMenuScreen); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals(Screen.MENU, game.getScreen().getScreenId());
		Field total = MainMenuScreen.class.getDeclaredField("totalCount");
		total.setAccessible(true);
		assertEquals(34, total.getInt(game.getScreen()));
	}
}
