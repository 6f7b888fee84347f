/*
 * Central libGDX game that owns the shared resources: batch, cameras, atlas, fonts, sound,
 * question storage and preferences. It switches between screens held in a map keyed by Screen.
 * create() sets up storage, input, a Stage with banner ads, and the loading screen. loadAssets()
 * then loads graphics and fonts, registers the other screens and, when a saved state was handed
 * in, restores the game in progress. render() draws the screen, the stage and seasonal snowflakes
 * using the delta last given to notifyListeners. The class also receives interstitial load results
 * and packs the game screen's state for the Android launcher.
 */
package net.melmelor.ortalion.zulionerzy;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.melmelor.bannerino.Bannerino;
import net.melmelor.bannerino.view.BannerManager;
import net.melmelor.ortalion.engine.platform.AdCallbacks;
import net.melmelor.ortalion.engine.platform.GameServices;
import net.melmelor.ortalion.engine.platform.PlatformHandler;
import net.melmelor.ortalion.zulionerzy.e.SoundPlayer;
import net.melmelor.ortalion.zulionerzy.localization.TextBundle;
import net.melmelor.ortalion.zulionerzy.question.manager.QuestionManager;
import net.melmelor.ortalion.zulionerzy.question.manager.encrypted.EncryptedQuestionManager;
import net.melmelor.ortalion.zulionerzy.question.provider.JsonFileQuestionProvider;
import net.melmelor.ortalion.zulionerzy.input.InputHandler;
import net.melmelor.ortalion.zulionerzy.screens.BaseScreen;
import net.melmelor.ortalion.zulionerzy.screens.CreditsScreen;
import net.melmelor.ortalion.zulionerzy.screens.EasterEggScreen;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;
import net.melmelor.ortalion.zulionerzy.screens.HistoryScreen;
import net.melmelor.ortalion.zulionerzy.screens.LoadingScreen;
import net.melmelor.ortalion.zulionerzy.screens.MainMenuScreen;
import net.melmelor.ortalion.zulionerzy.screens.OutroScreen;
import net.melmelor.ortalion.zulionerzy.ui.Snowflake;
import net.melmelor.ortalion.zulionerzy.ui.LabelRenderer;
import net.melmelor.ortalion.zulionerzy.util.BannerFlag;
import net.melmelor.ortalion.zulionerzy.util.AssetLoader;
import net.melmelor.ortalion.zulionerzy.f.BannerMode;
import net.melmelor.ortalion.zulionerzy.f.FloatListener;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;
import net.melmelor.ortalion.zulionerzy.f.GameOptions;
import net.melmelor.ortalion.zulionerzy.f.Log;
import net.melmelor.ortalion.zulionerzy.f.cache.ActionScheduler;

public final class ZulionerzyGame extends Game implements AdCallbacks
{
	/**
	 * This is the size of the snowflakes array; create and render both loop over exactly this many
	 * entries.
	 */
	private static int SNOWFLAKE_COUNT = 100;
	/**
	 * Set in the constructor, so getInstance returns the most recently built game, or null before
	 * any game is built.
	 */
	private static ZulionerzyGame instance = null;
	
	public static ZulionerzyGame getInstance()
	{
		return instance;
	}
	
	/**
	 * Wraps the launcher's game services; this game is registered as its ad listener, so load
	 * results arrive in onAdLoaded and onAdFailedToLoad.
	 */
	protected final PlatformHandler platform;

	public ZulionerzyGame(GameServices services)
	{
		ZulionerzyGame.instance = this;
		
		platform = new PlatformHandler(services);
		platform.setAdListener(this);
	}
	
	private SpriteBatch batch;
	private OrthographicCamera virtualCamera;
	private OrthographicCamera screenCamera;
	private TextureAtlas atlas;
	/**
	 * Fonts keyed by name; loadAssets fills it, and resize replaces the "default" entry.
	 */
	private HashMap fonts = new HashMap();
	
	private QuestionManager questionStorage;
	private AssetLoader assets;
	private ActionScheduler scheduler;
	private GameOptions preferences;
	private SoundPlayer sound;
	private InputHandler inputHandler;
	private String platformKey;
	private int finalStreak;
	
	private LabelRenderer bubbleLeft;
	private LabelRenderer bubbleRight;
	
	/**
	 * Id of the screen last passed to setScreen; render, BannerListener and the input handler
	 * (through setScene) all depend on it.
	 */
	Screen currentScreen;
	/**
	 * Holds the delta from the last notifyListeners call, not the frame time, and stays 0 until
	 * that method is first called.
	 */
	private float lastDelta;
	
	private TextBundle achievements;
	/**
	 * String pairs from the launcher's bundle; this is non-null only after recreation, and then
	 * create and loadAssets take the restore path.
	 */
	private HashMap savedState;
	
	@Override
	public final void create()
	{
		this.platform.init();
		this.platformKey = platform.getDeviceId();
		// Preferences are built before question storage because its nsfw and all-levels settings
		// are read from them.
		this.preferences = new GameOptions(this);
		
		achievements = new TextBundle("zulionerzy-achievement");
		
		this.questionStorage = new EncryptedQuestionManager("zulionerzy.data", platformKey, preferences.isNsfwQuestions());
		JsonFileQuestionProvider qp = new JsonFileQuestionProvider(Gdx.files.internal("new-ortalion-encrypted.json"), "Mel1n4Kz");
	
		questionStorage.addProvider(qp);
		questionStorage.enableProvider(qp);
		questionStorage.setAllLevels(preferences.isUseAll());
		
		// The virtual camera spans a fixed 640x480 world whatever the screen size, while the
		// screen camera works in real pixels.
		virtualCamera = new OrthographicCamera(640,480);
		screenCamera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch = new SpriteBatch();
		assets = new AssetLoader();
		
		inputHandler = new InputHandler(this);
		// The input handler is added now and the stage only at the end of create, so the handler
		// sees each event first; a libGDX multiplexer stops at the first processor that reports
		// the event handled.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(inputHandler);
		
		Gdx.input.setInputProcessor(multiplexer);
		// Catching BACK and MENU stops Android from acting on those keys, leaving them to the
		// game's input processors.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Gdx.input.setCatchKey(Input.Keys.MENU, true);
		
		this.addListener(scheduler = new ActionScheduler(this));
		
		LoadingScreen introScreen = new LoadingScreen(this);
		// A saved state means the activity was recreated, so the loading screen shows its continue
		// message.
		if(savedState != null) {
			introScreen.showContinueMessage();
		}
		
		screens.put(Screen.INTRO, introScreen);
		
		sound = new SoundPlayer("snd", "mp3", assets);
		
		preferences.setSoundVolume(-1.0f);
		preferences.setMusicVolume(-1.0f);
		
		// Centring the camera at 320,240 puts virtual 0,0 at the bottom-left corner of the view.
		virtualCamera.position.set(320,  240, 0);
		virtualCamera.update();
		
		// Likewise, pixel 0,0 sits at the bottom-left; the centre uses integer division, so a
		// width of 1081 gives 540.
		screenCamera.position.set(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 0);
		screenCamera.update();

		Calendar c = Calendar.getInstance();
		
		if ((c.get(Calendar.MONTH) == Calendar.DECEMBER && c.get(Calendar.DATE) > 0) || 
			(c.get(Calendar.MONTH) == Calendar.JANUARY && c.get(Calendar.DAY_OF_MONTH) <= 31)) {
			seasonalMode = true;
		}
		
		// Flakes are allocated only in seasonal mode, and render touches the array only in that
		// mode, so otherwise the entries stay null.
		if(seasonalMode)
		{
			for(int i = 0; i < SNOWFLAKE_COUNT; i++) {
				snowflakes[i] = new Snowflake();
			}
		}
		
		// The stage uses the same 640x480 virtual size stretched to the screen, and it draws with
		// the game's own batch.
		stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(640, 480), batch);
		
		/* Start banner ads */
		bannerAds = new Bannerino("83a570843f01ae28448ad8a9506879da");
		
		// The single build mode runs banners with the TEST flag; every other mode uses PRODUCTION.
		if(GameConfig.buildMode == BannerMode.MODE_SINGLE)
			bannerAds.setFlags(BannerFlag.TEST.getBitmask());
		else {
			bannerAds.setFlags(BannerFlag.PRODUCTION.getBitmask());
		}
		
		bannerController = new BannerManager(bannerAds, stage);
		bannerAds.start();
		bannerController.setClickListener(new BannerListener(this));
		
		multiplexer.addProcessor(stage);
		
		// This comes last because setScreen passes the screen id to the input handler, which must
		// already exist.
		this.setScreen((com.badlogic.gdx.Screen) screens.get(Screen.INTRO));
	}

	private Stage stage;
	
	@Override
	public final void render()
	{
		// The order sets the layering: the current screen first, then the stage with its banners,
		// then the snowflakes on top.
		super.render();

		stage.act(lastDelta);
		stage.draw();
		
		// No flakes appear over the loading screen, and snowflakeRegion is set only in loadAssets.
		if(currentScreen != Screen.INTRO)
		{
			if(seasonalMode && preferences.isSnowflakesEnabled()) {
				
				// Only the credits screen gets the virtual camera's projection here; on other
				// screens the flakes use whatever projection the batch was last given.
				if(currentScreen == Screen.KREDITZ) {
					batch.setProjectionMatrix(virtualCamera.combined);
				}
				batch.begin();
				
				for(int i = 0; i < SNOWFLAKE_COUNT; i++) {
					// Flakes above 490, ten units past the 480 virtual height, are not drawn but
					// are still updated every frame.
					if(snowflakes[i].y <= 490) {
						batch.setColor(1,1,1, snowflakes[i].alpha);
						batch.draw(snowflakeRegion, snowflakes[i].x, snowflakes[i].y,
								snowflakeHalfWidth, snowflakeHalfHeight, snowflakeWidth, snowflakeHeight,
								snowflakes[i].scale, snowflakes[i].scale, snowflakes[i].rotation);
					}
	
					snowflakes[i].update(lastDelta);
				}
				
				// The colour is reset so that later draws with this batch are not tinted by the
				// last flake's alpha.
				batch.setColor(1,1,1,1);
				batch.end();
			}
		}
		
		assets.update();
	}
	
	public final void exitGame() {
		platform.dispatchAnalytics();
		
		Gdx.app.exit();
	}
	
	private HashMap screens = new HashMap();

	private float scaleX;
	private float scaleY;
	private BannerManager bannerController;
	
	/**
	 * Must run after create, because the screens other than INTRO and the snowflake region are
	 * made here. Returns false when a saved game was restored and the game screen is already
	 * shown, and true otherwise.
	 */
	public final boolean loadAssets()
	{
		atlas = assets.loadAtlas("gfx/gfx.pack");
		
		loadFont("roughedge40", "fonts/roughedge40.fnt");
		loadFont("palette-big", "palette-big.ttf");
		loadFont("palette-small", "palette-small.ttf");
		loadFont("default", assets.getDefaultFontPath());
		
		bubbleLeft = new LabelRenderer(atlas.createPatch("bubble-left"), Align.left, this);
		bubbleRight = new LabelRenderer(atlas.createPatch("bubble-right"), Align.right, this);
		
		screens.put(Screen.MENU, new MainMenuScreen(this));
		screens.put(Screen.GAME, new GameScreen(this));
		screens.put(Screen.OUTRO, new OutroScreen(this));
		screens.put(Screen.KREDITZ, new CreditsScreen(this));
		screens.put(Screen.EASTER_EGG, new EasterEggScreen(this));
		screens.put(Screen.HISTORY, new HistoryScreen(this));
		
		snowflakeRegion = atlas.findRegion("snowflake");
		snowflakeHalfWidth = snowflakeRegion.getRegionWidth() / 2f;
		snowflakeHalfHeight = snowflakeRegion.getRegionHeight() / 2f;
		snowflakeWidth = snowflakeRegion.getRegionWidth();
		snowflakeHeight = snowflakeRegion.getRegionHeight();
		
		// From this point on, resize rebuilds the fonts, the bubbles and the screen layouts.
		ready = true;
		
		if (savedState != null) {
			// Loading is finished at once, so the restored game screen has its assets before it is
			// shown.
			assets.finishLoading();
			
			if(restoreState()) {
				return false;
			}
		}
		
		return true;
	}
	
	public final void showScreen(Screen screen)
	{
		setScreen(getScreen(screen));
	}
	
	@Override
	public final void setScreen(com.badlogic.gdx.Screen screen)
	{
		BaseScreen s = (BaseScreen)screen;
		// The id is stored before super.setScreen so the new screen's show() already sees it as
		// current; a screen that is not a BaseScreen throws ClassCastException.
		currentScreen = s.getScreenId();
		
		super.setScreen(screen);
		
		inputHandler.setScene(currentScreen);
	}
	
	public final void showScreen(BaseScreen screen)
	{
		setScreen(screen);
	}
	
	public final BaseScreen getScreen()
	{
		return getScreen(currentScreen);
	}
	
	/**
	 * Returns null for ids not yet registered; before loadAssets only INTRO is registered.
	 */
	public final BaseScreen getScreen(Screen id)
	{
		if(!screens.containsKey(id)) {
			return null;
		}
		
		return (BaseScreen)screens.get(id);
	}
	
	@Override
	public final void resize(int screenWidth, int screenHeight)
	{
		super.resize(screenWidth, screenHeight);
		
		screenCamera.viewportWidth = screenWidth;
		screenCamera.viewportHeight = screenHeight;
		// Odśwież kamerę
		screenCamera.position.set(screenWidth / 2, screenHeight / 2, 0);
		screenCamera.update();			
		
		// Real pixels per virtual unit: a 1280x960 screen gives 2.0 on both axes.
		scaleX = Gdx.graphics.getWidth() / 640f;
		scaleY = Gdx.graphics.getHeight() / 480f;
		
		// Before loadAssets there are no fonts, bubbles or other screens to rebuild.
		if(ready) {
			assets.resize(screenHeight);
			
			// Only "default" is rebuilt, from the path the loader gives after being resized to the
			// new height; the other fonts are kept.
			fonts.remove("default");
			loadFont("default", assets.getDefaultFontPath());
				
			bubbleLeft.reload();
			bubbleRight.reload();
				
			Collection<BaseScreen> values = screens.values();
			
			for(BaseScreen screen : values) {
				screen.refreshLayout();
			}
		}
	}
	
	/**
	 * Multiplies by scaleX and truncates: with scaleX at 2.0, an input of 100.7 gives 201.
	 */
	public final int toVirtualX(float screenX)
	{
		return (int)(scaleX * screenX);
	}
	
	public final int toVirtualY(float screenY)
	{
		return (int)(scaleY * screenY);
	}

	@Override
	public final void dispose()
	{
		// Banners and the stage are released first and the batch last, because the stage and the
		// screens draw with it and the stage was given the batch rather than creating its own.
		bannerController.dispose();
		
		stage.dispose();
		sound.releaseSound();
		
		// Questions and preferences are written before super.dispose() runs.
		this.questionStorage.forceSave();
		preferences.save();
		super.dispose();
		batch.dispose();
	}
	
	private void putFont(String fontName, BitmapFont font)
	{
		fonts.put(fontName, font);
	}
	
	private void loadFont(String fontName, String fontKey)
	{
		putFont(fontName, assets.loadFont(fontKey));
	}
	
	public final BitmapFont getFont(String fontName)
	{
		return (BitmapFont)fonts.get(fontName);
	}
	
	public final SpriteBatch getBatch()
	{
		return batch;
	}
	
	public final OrthographicCamera getVirtualCamera()
	{
		return virtualCamera;
	}
	
	public final OrthographicCamera getScreenCamera()
	{
		return screenCamera;
	}
	
	public final TextureAtlas getAtlas()
	{
		return atlas;
	}
	
	public final AssetLoader getAssets()
	{
		return assets;
	}
	
	public final ActionScheduler getScheduler()
	{
		return scheduler;
	}
	
	public final GameOptions getPreferences()
	{
		return preferences;
	}
	public final InputHandler getInputHandler()
	{
		return inputHandler;
	}
	
	public final QuestionManager getQuestionStorage()
	{
		return questionStorage;
	}

	public final SoundPlayer getSound() {
		return sound;
	}
	
	public final LabelRenderer getBubbleLeft()
	{
		return bubbleLeft;
	}
	public final LabelRenderer getBubbleRight()
	{
		return bubbleRight;
	}
	
	public final int getFinalStreak() {
		return finalStreak;
	}
	
	public final void setFinalStreak(int finalStreak) {
		this.finalStreak = finalStreak;
	}
	
	private List listeners = new ArrayList();
	private boolean ready = false;
	private boolean seasonalMode = false;
	private Snowflake[] snowflakes = new Snowflake[SNOWFLAKE_COUNT];

	private TextureRegion snowflakeRegion;

	private float snowflakeHalfWidth;
	private float snowflakeHalfHeight;
	private float snowflakeWidth;
	private float snowflakeHeight;

	public final void addListener(FloatListener listener)
	{
		listeners.add(listener);
	}
	
	/**
	 * The delta stored here drives the stage update and snowflake motion in the next
	 * render.
	 */
	public final void notifyListeners(Screen screen, float elapsed, float delta)
	{
		this.lastDelta = delta;
		
		// Each listener, including the scheduler added in create, gets the screen and the elapsed
		// time, not the delta.
		for(Iterator i = listeners.iterator(); i.hasNext(); )
		{
			((FloatListener)i.next()).onChange(screen, elapsed);
		}
	}

	public final void setSavedState(HashMap saveState) {
		this.savedState = saveState;
	}
	
	/**
	 * Rebuilds a game in progress from savedState. The pending question ids go to question
	 * storage; keys starting with "game-" lose that prefix and go to the game screen, which is
	 * then shown. Returns false if the ids are missing or a NullPointerException is caught.
	 */
	private boolean restoreState() {
		
		try {
			String pendingIds = (String)savedState.get("storage-usedQuestions");
			
			if(pendingIds == null) {
				Log.log("Brak question storage w stanie gry!");
				return false;
			}
			
			if(questionStorage == null) {
				Log.log("Question Storage NULL!");
			}
			
			questionStorage.setPendingIds(pendingIds);
			
			HashMap gameState = new HashMap();
			Set<Map.Entry<String, String>> entrySet = savedState.entrySet();
			
			for (Map.Entry<String, String> entry : entrySet) {
				if(entry.getKey().startsWith("game-")) {
					// For example, "game-score" becomes "score", the key the game screen supplied
					// when saveState packed it.
					gameState.put(entry.getKey().replace("game-", ""), entry.getValue());
				}
			}
			
			
			GameScreen scr = (GameScreen)getScreen(Screen.GAME);
			
			scr.restoreState(gameState);
			
			setScreen(scr);
			
			return true;
		
		} catch(NullPointerException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	private boolean adBlockWarned = false;
	private long lastAdTime;

	/**
	 * When ads are blocked, it warns once per game and restarts the ad timer, so refreshAdsIfDue
	 * waits another 5 minutes. Otherwise it preloads an interstitial if none is ready.
	 */
	public final void checkAdBlock() {
		// Ad block warning
		if(platform.isAdBlocked()) {
			
			if(!adBlockWarned) {
				adBlockWarned = true;
				
				platform.showMessage("AdBlock? Nieładnie! A tfurcy to za co mają winko kupować? Za karę pokażemy wiadomość!");
			}
			
			lastAdTime = System.currentTimeMillis();
			
		} else {
			if(!platform.isInterstitialLoaded())
				platform.loadInterstitialAd();
		}
	}
	
	/**
	 * lastAdTime starts at 0, so the first call shows a loaded interstitial straight away; after
	 * that, at most one is shown every 5 minutes. The timer moves only when an ad is shown, so
	 * once due, the next loaded ad appears.
	 */
	public final void refreshAdsIfDue() {
		if((System.currentTimeMillis() - lastAdTime) > 300000) // 5 min = 5 *60 * 1000= 300000 ms 
		{
			// Display an interstitial ad
			if(platform.isInterstitialLoaded()) {
				platform.showInterstitialAd();
				lastAdTime = System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * The null checks allow calls from the activity's onPause or onSaveInstanceState before create
	 * has built these objects.
	 */
	public final void flushStorage() {
		if(questionStorage != null) {
			questionStorage.save();
		}
		
		if(preferences != null) {
			preferences.save();
		}
	}

	public final boolean isSeasonal() {
		return seasonalMode;
	}
	
	public final PlatformHandler getPlatform()
	{
		return platform;
	}

	public final BannerManager getBannerController() {
		return bannerController;
	}
	
	private Bannerino bannerAds;
	/**
	 * Returns null unless the game screen is shown. Otherwise it returns the screen's pairs
	 * prefixed with "game-", plus the pending question ids under "storage-usedQuestions", which is
	 * the layout restoreState reads. It asks super.getScreen() rather than currentScreen.
	 */
	public final HashMap saveState() {
		
		BaseScreen scr = ((BaseScreen)super.getScreen());
		
		if(scr == null) {
			return null;
		} else {
			if(scr.getScreenId() == Screen.GAME) {
				String pendingIds = this.questionStorage.getPendingIds();
				HashMap gameState = scr.getSavedState();
				
				HashMap state = new HashMap();
				
				Set<Map.Entry<String, String>> entrySet = gameState.entrySet();
				
				for (Map.Entry<String, String> entry : entrySet) {
					state.put("game-" + entry.getKey(), entry.getValue());
				}
				
				state.put("storage-usedQuestions", pendingIds);
				return state;
			} else
				return null;
		}		
	}
	
	/**
	 * Counts retries since the last successful load; AdRetryTask increments it and onAdLoaded
	 * resets it.
	 */
	int retryCount = 0;
	
	@Override
	public final void onAdLoaded() {
		retryCount = 0;
	}
	
	@Override
	public final void onAdFailedToLoad(int reason) {
		/* Jeśli błąd nie ma kodu 3 i możemy spróbować jeszcze raz załadować reklamę... */
		if(reason != 3 && retryCount < 3)
		{
			// The delay grows with each retry: 2.5 s, then 5 s, then 7.5 s. Once the count reaches
			// 3, no more retries are scheduled until an ad loads, and reason code 3 is never
			// retried.
			Timer.instance().scheduleTask(new AdRetryTask(this), 2.5f * (retryCount + 1), 0.0f, 0);
		}
	}
}
