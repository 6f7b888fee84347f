/*
 * Builds and runs the game's main menu: a background with an animation layer, five fixed buttons,
 * an options overlay and a scores overlay, chosen by the int state field. The constructor loads
 * the art, registers every touch and drag area for the MENU screen once, and registers this screen
 * as the platform session listener. Separate listener classes read state and change preferences.
 * render redraws the checkboxes and sliders from the preferences every frame, so the listeners
 * only need to store values. show() returns to MENU, queues a timed chain of speech-bubble lines
 * through the scheduler and recomputes the question counter. The session callbacks swap the
 * score-button art and the state.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import net.melmelor.ortalion.engine.platform.PlatformHandler;
import net.melmelor.ortalion.engine.platform.SessionListener;
import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.util.BannerFlag;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;
import net.melmelor.ortalion.zulionerzy.input.InputBinding;
import net.melmelor.ortalion.zulionerzy.ui.LabelRenderer;
import net.melmelor.ortalion.zulionerzy.animation.Animation;
import net.melmelor.ortalion.zulionerzy.animation.AnimationConfig;
import net.melmelor.ortalion.zulionerzy.animation.AnimationPlayer;

public final class MainMenuScreen extends BaseScreen implements SessionListener {
	
	final static float MAX_ANIMATION_DELAY = 3.0f;
	final static float SPEED = 20.0f;
	
	/**
	 * Holds one of the MenuState constants. The listener classes read it directly, and setState is
	 * the only method here that writes it, after tracking and banner updates.
	 */
	int state = MenuState.MENU;
	private final int titleHeight = 52;
	private final int panelHeight = 80;
	private final int panelWidth = 100;
	private final int itemHeight = 60;
	private final int offsetX = -20;
	private final int offsetY = -20;
	private final int margin = 20;
	
	/**
	 * Judging by the art loaded below, index 0 is new game, 1 options, 2 credits, 3 scores and 4
	 * exit. Index 3 is the only tile whose region changes, following the platform connection.
	 */
	Tile[] buttons = new Tile[5];
	Tile facebookButton;
	/**
	 * Rotation angle in degrees for the bobbing social icon, swung back and forth in render.
	 * bobDirection is +1 or -1.
	 */
	float bobPhase = 0;
	int bobDirection = 1;
	AnimationPlayer menuLayer;
	
	private String[] tips;
	private String countLabel;
	
	private int unlockedCount = 0;
	private int totalCount = 0;
	
	private TextureRegion backgroundTexture;
	private TextureRegion doneTexture;
	private TextureRegion soowakTexture;
	private TextureRegion soowakMarkTexture;
	private TextureRegion uncheckedTexture;
	private TextureRegion checkedTexture;
	private TextureRegion privacyTexture;
	private TextureRegion achievementsTexture;
	private TextureRegion highscoresTexture;
	private TextureRegion blackTexture;
	private TextureRegion scoresGpTexture;
	private TextureRegion scoresOffTexture;
	
	private LabelRenderer font;
	
	/**
	 * Text of the speech bubble, drawn only in MENU state. setState(OPTIONS) sets it to null.
	 */
	String speechText = null;
	boolean active = false;
	/**
	 * Tiles for the scores overlay: 0 highscores at y 230, 1 achievements at y 170, 2 logout at y
	 * 60.
	 */
	Tile[] scoreButtons;
	
	final String[] insults = {
		"Patrzta jaki niewychowany, ludzi po głowach maca.",
		"Sam się stuknij w ten pusty łeb!",
		"Idź łbem o mur uderz a nie porządnych Żuli męczysz!",
		"No co za typ, nudzi mu się widocznie.",
		"Na winko parę groszy byś pan dał a nie bijesz po głowie."
	};
	
	public MainMenuScreen(ZulionerzyGame game) {
		super(game);
		
		tips = new String[] {
			"Od siedzenia w menu nikomu jeszcze buteleczek nie przybyło, panie kierowniku.",
			"Nudzi mi się tu, popatrzyłbym jak kto w Żulionerach wygrywa...",
			"Panie, w Krakowie to nie smok jest, ino smog! Oddychać nie ma czym, trza pić!",
			"Warszawa, piękne miasto, ludzie bogaci, na wino dają jak się prosi.",
			"Miała matka syna, syna pijanego, siedział se on w menu i szukał kamieni. Graj!",
			"Żulionerzy mają 12.5 tysiąca linii kodu. Ktoś to musiał napisać, w większości na trzeźwo. Autorów można zobaczyć w Kreditzach.",
			"Za każdego lajka na fejsie twórcy wypijają piwo. Dołącz dziś do krucjaty w imieniu ich alkoholizmu!",
			"Twórcy Zulionerów pochodzą z Kielc. Scyzoryk, Scyzoryk... taa, wiemy.",
			"Z serii ciekawostki o Żulionerach - pierwsza wersja o numerze 0.0(3)C ukazała się 27 sierpnia 2001 r.",
			"Oczomiażdżący pomarańcz, kolor Kapoteksu, to #FFCD03. Podziękujmy KZK za ten dar.",
			"KZK, ksywa autora grafiki Żulionerów, to skrót od KtośZKąta. Kropek zapomniał jaka miała być oryginalna ksywa podczas audycji niedoszłego Radia Aryjka.",
			"Kropek, programista Żulionerów, wabił się tak, bo był najmłodszy w zespole.",
			"Tony Hawks Pro Skater 2 to najlepsza gra wszechczasów, po Żulionerach. Twórcy grają w nią od 18 lat.",
			"Nasza historyczna strona jest pod adresem http://studio.example. Wygląda słabo.",
			"Kod do Zulionerów powstaje pod kontrolą\u00a0systemu operacyjnego Linux. Bo tak.",
			"W opcjach można włączyć pokazywanie wszystkich pytań, bez względu na ich trudność, na każdym poziomie. Żeby wyzwanie było.",
			"W opcjach jest polityka prywatności, jakby ktoś kiedykolwiek ją miał zamiar czytać. No ale jest."
		};
		
		backgroundTexture = atlas.findRegion("main-menu");
		doneTexture = atlas.findRegion("menu-options-done");
		soowakTexture = atlas.findRegion("menu-options-soowak");
		soowakMarkTexture = atlas.findRegion("menu-options-soowak-mark");
		uncheckedTexture = atlas.findRegion("menu-options-unchecked");
		checkedTexture = atlas.findRegion("menu-options-checked");
		privacyTexture = atlas.findRegion("menu-button-privacy");
		achievementsTexture = atlas.findRegion("menu-button-achievements");
		highscoresTexture = atlas.findRegion("menu-button-highscores");
		blackTexture = atlas.findRegion("menu-black");
		// platform-specific score button art
		switch(PlatformSwitch.cases[Gdx.app.getType().ordinal()]) {
		case 1:
		case 2:
			scoresGpTexture = atlas.findRegion("menu-button-scoresgp");
			scoresOffTexture = atlas.findRegion("menu-button-scoresgp-off");
			break;
		default:
			scoresGpTexture = atlas.findRegion("menu-button-scores");
			scoresOffTexture = atlas.findRegion("menu-button-scores-off");
			break;
		}
		
		font = game.getBubbleLeft();
		
		menuLayer = new AnimationPlayer(Screen.MENU, MAX_ANIMATION_DELAY);
		game.addListener(menuLayer);
		
		// Each row is a two-int entry passed unchanged to AnimationConfig. Five of the seven
		// animations below share this table.
		int[][] frames = new int[][]{
				{1,0},
				{1,1},
				{1,2},
				{8,3},
				{1,2},
				{1,1},
				{1,0},
				{1,0}
		};
		
		int[][] frames_pacha = new int[][]{
				{1,0},
				{1,1},
				{1,2},
				{1,3},
				{1,4},
				{6,5},
				{1,4},
				{1,3},
				{1,2},
				{1,1},
				{1,0},
				{1,0}
		};
		
		int[][] frames_oko = new int[][]{
				{4,0},
				{1,0}
		};
		
		AnimationConfig[] configs = new AnimationConfig[] {
			new AnimationConfig(0.1f, "menu-gora", new Margin(200, 186, 0, 0), frames),
			new AnimationConfig(0.1f, "menu-pierd", new Margin(146, 31, 0, 0), frames),
			new AnimationConfig(0.1f, "menu-lewo", new Margin(146, 184, 0, 0), frames),
			new AnimationConfig(0.1f, "menu-prawo", new Margin(146, 182, 0, 0), frames),
			new AnimationConfig(0.1f, "menu-himen", new Margin(146, 106, 0, 0), frames),
			new AnimationConfig(0.1f, "menu-pacha", new Margin(146, 101, 0, 0), frames_pacha),
			new AnimationConfig(0.1f, "menu-oko", new Margin(212, 221, 0, 0), frames_oko),
		};
		
		// The bound 7 matches the seven configs above. A config added without raising the bound is
		// never loaded.
		for(int i = 0; i < 7; i++)
			menuLayer.addAnimation(Animation.load(atlas, configs[i]));
		
		// The buttons sit in one column at x 442, 55 units apart from y 250 down to 30. The touch
		// areas below reuse these positions with a 195 by 43 box.
		buttons[0] = new Tile(442, 250, game.getAtlas().findRegion("menu-button-newgame"));
		buttons[1] = new Tile(442, 195, game.getAtlas().findRegion("menu-button-options"));
		buttons[2] = new Tile(442, 140, game.getAtlas().findRegion("menu-button-kreditz"));
		// Starts with the disconnected art; show() and the session callbacks replace it later.
		buttons[3] = new Tile(442, 85, scoresOffTexture);
		buttons[4] = new Tile(442, 30, game.getAtlas().findRegion("menu-button-exit"));
		
		PlatformHandler.getInstance();
		scoreButtons = new Tile[3];
		scoreButtons[2] = new Tile(92, 60, game.getAtlas().findRegion("menu-button-logout"));
		scoreButtons[0] = new Tile(92, 230, highscoresTexture);
		scoreButtons[1] = new Tile(92, 170, achievementsTexture);
		
		facebookButton = new Tile(95, 317, atlas.findRegion("facebook-icon"));
		
		// From here on the platform calls onResumed, onPaused and onDisconnected on this screen.
		PlatformHandler.getInstance().setSessionListener(this);
		
		// Every area is registered once for the MENU screen whatever the state, so the option and
		// score areas exist even while only the main buttons show. The option listeners shown
		// check menu.state themselves before acting.
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
			533,
			317,
			70, // width
			55, // height
			new HistoryButtonListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
			facebookButton.x-10,
			facebookButton.y-10,
			60, // width
			60, // height
			new FacebookListener(this)
		));
			
		// menu buttons
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
			buttons[0].x,
			buttons[0].y,
			195,
			43,
			new NewGameListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
			buttons[2].x,
			buttons[2].y,
			195,
			43,
			new OpenCreditsListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
			buttons[1].x,
			buttons[1].y,
			195,
			43,
			new OptionsButtonListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
			buttons[4].x,
			buttons[4].y,
			195,
			43,
			new ExitButtonListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
			buttons[3].x,
			buttons[3].y,
			195,
			43,
			new ScoresButtonListener(this)
		));
		
		// options
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				115,
				262,
				30,
				30,
				new ToggleMusicListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				115,
				210,
				30,
				30,
				new ToggleEffectsListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				115,
				175,
				30,
				30,
				new UncensoredToggleListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				115,
				55,
				30,
				30,
				new SnowToggleListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				115,
				135,
				30,
				30,
				new ShowCorrectToggleListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				115,
				95,
				30,
				30,
				new QuestionsToggleListener(this)
		));
		
		// This drag area spans x 160 to 320, which matches the listeners' (pointer - 160) / 160
		// mapping, so the whole track covers volume 0 to 1.
		game.getInputHandler().addDragArea(Screen.MENU, new InputBinding(
				160,
				262,
				160, // just the width of slider, so the track can be clicked and the bubble set
				30, // just the height of slider
				new MusicVolumeListener(this)
		));
		
		game.getInputHandler().addDragArea(Screen.MENU, new InputBinding(
				160,
				210,
				160, // just the width of slider, so the track can be clicked and the bubble set
				30, // just the height of slider
				new EffectsVolumeListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				202,
				15,
				60, // width
				32, // height
				new OptionsDoneListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				280,
				15,
				125, // width
				29, // height
				new PrivacyPolicyListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				209,
				195,
				32, // width
				60, // height
				new HeadClickListener(this)
		));
		
		// The width 146 + 120 - 5 = 261 stretches the hit box from x 92 across the wide score
		// buttons.
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				scoreButtons[0].x,
				scoreButtons[0].y,
				146+120-5,
				43,
				new LeaderboardsListener(this)
		));
		
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				scoreButtons[1].x,
				scoreButtons[1].y,
				146+120-5,
				43,
				new AchievementsListener(this)
		));
		
		PlatformHandler.getInstance();
		game.getInputHandler().addTouchArea(Screen.MENU, new InputBinding(
				scoreButtons[2].x,
				scoreButtons[2].y,
				146+120-5,
				43,
				new SignOutListener(this)
		));
	}
	
	@Override
	public final void render(float delta) {
		super.render(delta);
		batch.begin();
		
		// The angle moves 20 degrees per second of delta and reverses once past 25 or -25, so it
		// swings between roughly -25 and 25. A single frame's step can overshoot the bound before
		// the turn.
		bobPhase += SPEED * delta * bobDirection;
		
		if(
			bobDirection == 1 &&
			bobPhase > 25
			)
			bobDirection = -1;
		else if(
			bobDirection == -1 &&
			bobPhase < -25
		)
			bobDirection = 1;
		
		// The background is drawn first, and every later draw in this pass lands on top of it.
		batch.draw(backgroundTexture, 0, 0);
		Animation anim = menuLayer.getCurrentAnimation();
		if(anim != null)
			batch.draw(anim.getRegion(elapsed), anim.getOffsetX(), anim.getOffsetY());
		// The icon is drawn at 40 by 40 with its origin at 20,20, so the bobPhase rotation turns
		// it about its centre.
		batch.draw(facebookButton.region, facebookButton.x, facebookButton.y, 20, 20, 40, 40, 1, 1, bobPhase);
		
		// Checkbox art follows the preferences: showCorrectIcon shows isShowCorrect() and
		// useAllIcon shows isUseAll().
		if(state == MenuState.OPTIONS) {
			float musicVolume = game.getPreferences().getMusicVolume();
			float effectsVolume = game.getPreferences().getSoundVolume();
			boolean musicOn = game.getPreferences().isMusicOn();
			boolean effectsOn = game.getPreferences().isSoundOn();
			boolean snowOn = game.getPreferences().isSnowflakesEnabled();
			boolean nsfwQuestionsOn = game.getPreferences().isNsfwQuestions();
			boolean showCorrectOn = game.getPreferences().isShowCorrect();
			boolean useAllOn = game.getPreferences().isUseAll();
			
			// The black panel is half transparent. The colour goes back to opaque at once, or
			// every later draw this frame would be faded too.
			batch.setColor(1, 1, 1, 0.5f);
			batch.draw(blackTexture, 146, 45, 141, 221);
			batch.setColor(1, 1, 1, 1);
			batch.draw(privacyTexture, 280, 15);
			batch.draw(doneTexture, 190, 15);
			TextureRegion effectsIcon = effectsOn ? checkedTexture : uncheckedTexture;
			TextureRegion musicIcon = musicOn ? checkedTexture : uncheckedTexture;
			TextureRegion nsfwQuestionsIcon = nsfwQuestionsOn ? checkedTexture : uncheckedTexture;
			TextureRegion snowIcon = snowOn ? checkedTexture : uncheckedTexture;
			TextureRegion showCorrectIcon = showCorrectOn ? checkedTexture : uncheckedTexture;
			TextureRegion useAllIcon = useAllOn ? checkedTexture : uncheckedTexture;

			batch.draw(musicIcon, 146 - 31, 262);
			batch.draw(soowakTexture, 160 - 10, 265);
			// The mark's x is 150 + volume * 160, so volume 0.5 puts it at 230, in line with the
			// drag mapping in the volume listeners.
			batch.draw(soowakMarkTexture, 160 - 10 + musicVolume * 160, 263);
			
			batch.draw(effectsIcon, 146 - 31, 210);
			batch.draw(soowakTexture, 160 - 10, 213);
			batch.draw(soowakMarkTexture, 160 - 10 + effectsVolume * 160, 211);

			batch.draw(nsfwQuestionsIcon, 146 - 31, 170);
			batch.draw(showCorrectIcon, 146 - 31, 130);
			batch.draw(useAllIcon, 146 - 31, 90);
			
			// The snow checkbox and its label appear only in a seasonal period, the same condition
			// SnowToggleListener requires before it acts.
			if(game.isSeasonal())
				batch.draw(snowIcon, 146 - 31, 50);
			
			defaultFont.setColor(GameConfig.orangeColor);
			// Text uses the HUD camera and converts world positions with scaleX/scaleY. The world
			// camera is restored afterwards for the sprite draws that follow.
			batch.setProjectionMatrix(hudCamera.combined);
			defaultFont.draw(batch, "Muzyka", scaleX(146-31), scaleY(262+50));
			defaultFont.draw(batch, "Dźwięki", scaleX(146-31), scaleY(210+50));
			
			defaultFont.draw(batch, "Pokazuj prawidłową odpowiedź", scaleX(150), scaleY(160-5));
			defaultFont.draw(batch, "Wszystkie pytania na każdym poziomie", scaleX(150), scaleY(120-5));
			defaultFont.draw(batch, "Niecenzuralne pytania", scaleX(150), scaleY(200-5));
			
			if(game.isSeasonal())
				defaultFont.draw(batch, "Płatki śniegu", scaleX(150), scaleY(80-5));
			
			defaultFont.setColor(GameConfig.greenColor);
			batch.setProjectionMatrix(worldCamera.combined);
		}
		
		if(state == MenuState.SCORES) {
			// The scores panel uses a darker 0.7 alpha. Resetting to white keeps the score buttons
			// and the main buttons opaque.
			batch.setColor(1, 1, 1, 0.7f);
			batch.draw(blackTexture, 146, 45, 141, 221);
			batch.setColor(Color.WHITE);
			for(Tile button : scoreButtons)
				if(button.region != null)
					batch.draw(button.region, button.x, button.y);
		}
		
		for(int i = 0; i < buttons.length; i++)
			if(buttons[i].region != null)
				batch.draw(buttons[i].region, buttons[i].x, buttons[i].y);
		
		// The bubble is hidden in options and scores, but speechText is kept unless options
		// cleared it.
		if(speechText != null && state == MenuState.MENU) {
			batch.setProjectionMatrix(hudCamera.combined);
			font.draw(batch, speechText, 250, 220, 190, Color.BLACK);
			batch.setProjectionMatrix(worldCamera.combined);
		}
		
		batch.setProjectionMatrix(hudCamera.combined);
		defaultFont.setColor(GameConfig.orangeColor);
		defaultFont.draw(batch, "Sala Szału", 3, 4 + lineHeight * 2);
		defaultFont.setColor(GameConfig.greenColor);
		defaultFont.setColor(GameConfig.orangeColor);
		// Shows the number of answered questions against the total, using the plural word picked
		// in show().
		defaultFont.draw(batch, unlockedCount + " na " + totalCount + " " + countLabel, 3, 3 + lineHeight);
		batch.setProjectionMatrix(worldCamera.combined);
		
		batch.end();
	}
	
	/**
	 * Queues showing text at elapsed + timestamp and clearing it at elapsed + timestamp + offset,
	 * keyed "ee" plus each relative time. It returns the next start, two units after the clear.
	 * For example, timestamp 2 with offset 6 shows at +2, clears at +8 and returns 10. Each start
	 * is at least two past the previous clear, so the keys in one chain never repeat.
	 */
	private int scheduleSpeech(String text, int offset, int timestamp) {
		game.getScheduler().schedule(Screen.MENU, "ee" + timestamp, elapsed+timestamp, new SetPageListener(this, text));
		game.getScheduler().schedule(Screen.MENU, "ee" + (timestamp + offset), elapsed+(timestamp + offset), new ClearPageListener(this));
		return timestamp + offset + 2;
	}
	
	@Override
	public final void show() {
		super.show();
		// Going back to MENU means the screen always opens on the main buttons, even if options or
		// scores was open before.
		setState(MenuState.MENU);
		
		game.getAssets().reset();
		
		// When disconnected with NSFW questions off, the starts are 2, 10, 18, 27 and 36, and the
		// tip shows at 44 and clears at 52. Skipped conditional lines shift the rest earlier.
		int timeOffset = 2;
		
		if(!PlatformHandler.getInstance().isConnected())
			timeOffset = scheduleSpeech("Człowieniu, takiś mądry! Można się zalogować do wyników takich co ludzie widzom tu obok.", 6, timeOffset);
		
		if(!game.getPreferences().isNsfwQuestions())
			timeOffset = scheduleSpeech("Eee.. ten.. W opcjach można włączyć wulgarne pytania tak jakby, co nie? No, można.", 6, timeOffset);
		
		timeOffset = scheduleSpeech("Kierowniku, lajka na fejsiku może tu u góry? Aż się fejsikowi w głowie kręci z chęci.", 7, timeOffset);
		
		timeOffset = scheduleSpeech("Kliknij na tańczącego androidowego robota po prawej u góry a ujrzysz historię Żulionerów w pigułce.", 7, timeOffset);
		
		timeOffset = scheduleSpeech("Bylibyśmy niezmiernie niewdzięczni, jakby kierownik zechciał ocenić Żulionerów!", 6, timeOffset);
		
		// MathUtils.random(int) includes both ends, so passing tips.length - 1 lets any tip be
		// chosen.
		scheduleSpeech(tips[MathUtils.random(tips.length - 1)], 8, timeOffset);
		
		// The score button art is refreshed on every show, because the connection may have changed
		// while another screen was active.
		if(PlatformHandler.getInstance().isConnected())
			buttons[3].region = scoresGpTexture;
		else
			buttons[3].region = scoresOffTexture;
		
		totalCount = game.getQuestionStorage().getAllQuestions().size();
		
		// Plural form is chosen by the last decimal digit: 23 or 4 gives "pytania", while 25, 10,
		// 0 or a teen such as 12 gives "pytań".
		switch(Integer.parseInt(String.valueOf(totalCount).substring(String.valueOf(totalCount).length() - 1))) {
		case 2:
		case 3:
		case 4:
			// totalCount % 100 / 10 is the tens digit, so 112 gives 1 and "pytań", while 122 gives
			// 2 and "pytania".
			countLabel = totalCount % 100 / 10 == 1 ? "pytań" : "pytania"; break;
		default:
			countLabel = "pytań"; break;
		}
		
		// The counter uses the number of answered question hashes, recomputed on each show.
		unlockedCount = game.getQuestionStorage().getAnsweredHashes().size();
	}
	
	@Override
	public final void pause() {
		// Preferences are saved on every app pause while this screen is shown, so changes made in
		// options are kept.
		super.pause();
		game.getPreferences().save();
	}
	
	@Override
	public final Screen getScreenId() {
		return Screen.MENU;
	}

	@Override
	public final boolean onBack() {
		// From MENU, back saves the preferences and exits the game. From options or scores it only
		// returns to MENU. Returning true in both cases marks the press as handled.
		if(state == MenuState.MENU) {
			game.getPreferences().save();
			game.exitGame();
		} else setState(MenuState.MENU);
		
		return true;
	}
	
	/**
	 * Reports the screen name to the platform tracker and updates the banner before storing the
	 * state. SCORES shares the MENU banner flag, and only OPTIONS uses its own. Entering options
	 * clears the speech bubble, while other states keep the current line.
	 */
	void setState(int state) {
		String currentScreen = "MENU";
		
		if(state == MenuState.OPTIONS) {
			currentScreen = "OPTIONS";
			speechText = null;
		} else if(state == MenuState.SCORES) {
			currentScreen = "SCORES";
		}
		
		game.getPlatform().trackScreen(currentScreen);
		game.getBannerController().update((state != MenuState.OPTIONS ? BannerFlag.MENU :
			BannerFlag.OPTIONS).getBitmask());
		this.state = state;
	}

	@Override
	public final void onResumed() {
		// Only a resume while the disconnected art is still shown swaps the art and opens the
		// scores overlay. A resume while the connected art is already up changes nothing.
		if(buttons[3].region != scoresGpTexture) {
			buttons[3].region = scoresGpTexture;
			setState(MenuState.SCORES);
		}
	}
	
	@Override
	public final void onPaused() {
		// A session pause drops back to MENU from any state, options included, and restores the
		// disconnected art.
		buttons[3].region = scoresOffTexture;
		setState(MenuState.MENU);
	}
	
	@Override
	public final void onDisconnected() {
		// Same as onPaused: the score button shows the off art and the menu returns to the main
		// buttons.
		buttons[3].region = scoresOffTexture;
		setState(MenuState.MENU);
	}
}
