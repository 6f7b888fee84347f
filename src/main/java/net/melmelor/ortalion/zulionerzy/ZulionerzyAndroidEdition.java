/*
 * Android entry point that builds the game, binds its achievement and leaderboard names to
 * game-service ids, and carries its state across activity recreation. On the way out,
 * onSaveInstanceState writes the string pairs from game.saveState() into the bundle. On the way
 * back in, createGame copies the bundle into a map and hands it to the game before returning it.
 * Storage is flushed on pause and before state is saved, and analytics are dispatched on pause and
 * on destroy. The lifecycle overrides all use the game field that createGame sets.
 */
package net.melmelor.ortalion.zulionerzy;

import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.melmelor.ortalion.engine.android.AndroidOrtalionLauncher;
import net.melmelor.ortalion.engine.android.LauncherConfig;
import net.melmelor.ortalion.engine.platform.PlatformHandler;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;

public class ZulionerzyAndroidEdition extends AndroidOrtalionLauncher{

	private ZulionerzyGame game;
	
	@Override 
	protected final Game createGame(Bundle savedInstanceState) {
		// The game is built first so that its platform handler exists for the mappings below.
		game = new ZulionerzyGame(this);
		final PlatformHandler platform = game.getPlatform();
		
		platform.mapAchievement("Achievement - Maluch", "YOUR_ACHIEVEMENT_ID_1");
		
		// Stepped achievements take a step count as their last argument: the six
		// GameConfig.achievementNames entries need 25, 50, 100, 250, 500 and 1000 steps.
		platform.mapAchievementSteps(GameConfig.achievementNames[0], "YOUR_ACHIEVEMENT_ID_2", 25L);
		platform.mapAchievementSteps(GameConfig.achievementNames[1], "YOUR_ACHIEVEMENT_ID_3", 50L);
		platform.mapAchievementSteps(GameConfig.achievementNames[2], "YOUR_ACHIEVEMENT_ID_4", 100L);
		platform.mapAchievementSteps(GameConfig.achievementNames[3], "YOUR_ACHIEVEMENT_ID_5", 250L);
		platform.mapAchievementSteps(GameConfig.achievementNames[4], "YOUR_ACHIEVEMENT_ID_6", 500L);
		platform.mapAchievementSteps(GameConfig.achievementNames[5], "YOUR_ACHIEVEMENT_ID_7", 1000L);
		
		platform.mapAchievement("Achievement - Pływam w Wódce", "YOUR_ACHIEVEMENT_ID_8");
		platform.mapAchievement("Achievement - Na hejnał", "YOUR_ACHIEVEMENT_ID_9");
		
		platform.mapAchievement(GameConfig.achievementNamesAlt[0], "YOUR_ACHIEVEMENT_ID_10");
		platform.mapAchievement(GameConfig.achievementNamesAlt[1], "YOUR_ACHIEVEMENT_ID_11");
		platform.mapAchievement(GameConfig.achievementNamesAlt[2], "YOUR_ACHIEVEMENT_ID_12");
		platform.mapAchievement(GameConfig.achievementNamesAlt[3], "YOUR_ACHIEVEMENT_ID_13");
		
		platform.mapAchievement("Achievement - Ssiesz na maksa", "YOUR_ACHIEVEMENT_ID_14");
		platform.mapLeaderboard("Leaderboard - Czas", "YOUR_LEADERBOARD_ID_1");
		platform.mapLeaderboard("Leaderboard - Prawidłowe pod rząd", "YOUR_LEADERBOARD_ID_2");
		platform.mapAchievement("Achievement - Stuknij się w łeb", "YOUR_ACHIEVEMENT_ID_15");
		
		// A null bundle means a fresh start, so the game gets no saved state and its loading
		// screen shows no continue message.
		if(savedInstanceState != null){
			final HashMap saveState = new HashMap();
			
			// Every key is read back with getString, which matches onSaveInstanceState, since that
			// method writes only strings.
			for (String key : savedInstanceState.keySet()) {
				saveState.put(key, savedInstanceState.getString(key));
			}
			
			// The game's create() and loadAssets read savedState, so it is handed over before the game
			// is returned.
			game.setSavedState(saveState);
		}
		
		return game;
	}
	

	@Override
	protected final AndroidApplicationConfiguration createConfiguration() {
		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Accelerometer and compass input are both switched off for this game.
		config.useAccelerometer = false;
		config.useCompass = false;
		// touchSleepTime makes the input thread sleep 16 ms after each touch event.
		config.touchSleepTime = 16;
		// No wakelock is taken; instead the window flag added in onResume keeps the screen on.
		config.useWakelock = false;
		
		return config;
	}

	@Override
	protected final LauncherConfig createLauncherConfig() {
		return new AndroidConfig(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		
		// Questions and preferences are saved before the state is gathered, so they are on disk
		// even if the process is killed after this call.
		game.flushStorage();
		
		HashMap state = game.saveState();
		
		// saveState returns null when the game screen is not shown, and then nothing is added to
		// the bundle.
		if(state != null){
			Set<Map.Entry<String, String>> entrySet = state.entrySet();
			
			for (Map.Entry<String, String> entry : entrySet) {
				outState.putString(entry.getKey(), entry.getValue());
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		
		// Progress is saved and queued analytics are sent whenever the activity leaves the
		// foreground.
		game.flushStorage();
		game.getPlatform().dispatchAnalytics();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The flag is added on every resume so the display stays awake while the game is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		game.getPlatform().dispatchAnalytics();
	}
}
