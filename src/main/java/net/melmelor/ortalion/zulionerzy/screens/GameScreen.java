/*
 * Runs one session of a 15-level quiz game on a libGDX screen. Each frame it draws the background,
 * two animated characters, the question with its four answers, the level ladder, the clock, speech
 * bubbles and a scene2d stage with the lifeline buttons, wheel panel and bribe dialog. Touch areas
 * and the A–D keys feed selectAnswer, which records the pick in checkedState. render then runs a
 * timed colour flash and decides right or wrong, either loading the next level through
 * loadNextQuestion or handing off to the outro screen. The level lives in a hashed GuardedInt and
 * the session start time in a GuardedLong, and getSavedState and restoreState turn both into
 * strings and back. render calls startNewGame whenever no question is loaded.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.TimeZone;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.melmelor.ortalion.engine.platform.PlatformHandler;
import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.input.InputBinding;
import net.melmelor.ortalion.zulionerzy.lifeline.AudienceLifeline;
import net.melmelor.ortalion.zulionerzy.lifeline.FiftyFiftyLifeline;
import net.melmelor.ortalion.zulionerzy.lifeline.Lifeline;
import net.melmelor.ortalion.zulionerzy.lifeline.LifelineWheel;
import net.melmelor.ortalion.zulionerzy.lifeline.PhoneLifeline;
import net.melmelor.ortalion.zulionerzy.logic.lifeline.WheelState;
import net.melmelor.ortalion.zulionerzy.question.Question;
import net.melmelor.ortalion.zulionerzy.question.ShuffledQuestion;
import net.melmelor.ortalion.zulionerzy.ui.BribeDialog;
import net.melmelor.ortalion.zulionerzy.ui.LabelRenderer;
import net.melmelor.ortalion.zulionerzy.animation.Animation;
import net.melmelor.ortalion.zulionerzy.animation.AnimationConfig;
import net.melmelor.ortalion.zulionerzy.animation.AnimationPlayer;
import net.melmelor.ortalion.zulionerzy.util.BannerFlag;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;
import net.melmelor.ortalion.zulionerzy.f.Log;
import net.melmelor.ortalion.zulionerzy.f.SaltedHasher;
import net.melmelor.ortalion.zulionerzy.f.guard.FallbackSource;
import net.melmelor.ortalion.zulionerzy.f.guard.GuardedInt;
import net.melmelor.ortalion.zulionerzy.f.guard.GuardedLong;
import net.melmelor.ortalion.zulionerzy.f.guard.Hasher;

/**
 * Implements FallbackSource so that this screen can be passed to every levelTracker it creates
 * through setFallback.
 */
public final class GameScreen extends BaseScreen implements FallbackSource {

	/**
	 * One bit per answer option, A to D in order; answerFlagMask ORs together the bits of the
	 * options still on screen.
	 */
	public static int flagA = 0b1;
	public static int flagB = 0b10;
	public static int flagC = 0b100;
	public static int flagD = 0b1000;
	private final static String[] optionLetters = {"A.", "B.", "C.", "D."};
	/**
	 * Seconds that the green or red result stays up after the last flash segment. With the last
	 * segment at 2.25 s, a pick is resolved once more than 5.25 s have passed since it was made.
	 */
	private static float hitWindow = 3.0f;
	/**
	 * Static, so every instance shares one palette. initWidgets fills it, and it must do so before
	 * initCharacters builds timeSegments from it.
	 */
	private static Color[] palette = new Color[4];
	// Indexes to arrays and important magic numbers
	private static int colorBlackIndex = 0;
	private static int colorYellowIndex = 1;
	private static int colorGreenIndex = 2;
	private static int colorRedIndex = 3;
	/**
	 * Indexes into answerIcons for ladder rungs that are passed, current and still ahead.
	 */
	private static int buttonDoneIndex = 0;
	private static int buttonCurrentIndex = 1;
	private static int buttonNormalIndex = 2;
	
	/**
	 * The same order indexes lifelineActions, lifelineButtons and the koloAssets names in
	 * initWidgets.
	 */
	private static int lifelineIndexFifty = 0;
	private static int lifelineIndexPhone = 1;
	private static int lifelineIndexAudience = 2;
	
	private static int slotFirst = 0;
	private static int slotSecond = 1;
	private static int slotThird = 2;
	
	private static int answerIndexA = 0;
	private static int answerIndexB = 1;
	private static int answerIndexC = 2;
	private static int answerIndexD = 3;
	
	/**
	 * Offsets in world units, added to an answer's Margin before scaling. Answer text gets a wrap
	 * width of 250 - 25 = 225.
	 */
	private static int answerLetterOffsetX = 5;
	private static int answerLetterOffsetY = 42;
	private static int answerTextOffsetX = 20;
	private static int answerTextOffsetY = 42;
	private static int answerTextWidthDelta = -25;
	// *************************************

	private static int maxLevel = 15;
	/**
	 * Maps an answer index 0–3 to its bit, so code can test any option with mask & answerFlags[i].
	 */
	private static int[] answerFlags = {flagA, flagB, flagC, flagD};
	// Bounds and assets
	private final Margin[] answerBounds = new Margin[4];
	private Margin questionBounds;
	/**
	 * index -1 means nothing is picked yet. A time of 0 means no flash is running, and any other
	 * value is the elapsed time at which the pick was made.
	 */
	final Highlight checkedState = new Highlight(this);
	/**
	 * Six thresholds, 0.375 s apart, that alternate yellow and black after a pick.
	 */
	private final ColorFade[] timeSegments = new ColorFade[6];
	/**
	 * loadNextQuestion appends the level as two digits, so level 3 gives this prefix followed by
	 * "03".
	 */
	private final String gameIdPrefix = Screen.GAME.toString() + "_";
	private final TextureRegion background = atlas.findRegion("main-screen");
	private final TextureRegion overlay = atlas.findRegion("main-screen-overlay");
	private final TextureRegion[] answerIcons = new TextureRegion[3];
	Group[] lifelineButtons;
	/**
	 * Drawn in render only while a snapshot texture exists.
	 */
	private ArrayList<Cell> messageRows;
	// Text fields
	private String timerText;
	/**
	 * Reused every frame so that drawing the clock does not allocate. The constructor sets
	 * timeFormat to UTC.
	 */
	private Date clockDate = new Date();
	private DateFormat timeFormat = new SimpleDateFormat("mm:ss");
	// UI components
	private Stage stage;
	private BitmapFont font;
	/**
	 * The two speech bubble renderers and the anchor points render draws them at. A SpeechLine is
	 * shown by whichever renderer it holds.
	 */
	LabelRenderer speakerA;
	private int speakerAX;
	private int speakerAY;
	LabelRenderer speakerB;
	private int speakerBX;
	private int speakerBY;
	// Game state
	private Integer bribeLevel = null;
	/**
	 * IDLE, ANIMATING or SHIFTED. toggleLifelineButtons acts only in IDLE or SHIFTED.
	 */
	int screenState = GameState.IDLE;
	/**
	 * Flipped between 0 and 1 by onEnter and reset to 0 by onShow.
	 */
	int toggleFlag = 0;
	long startTime = 0L;
	// Lifelines
	final Lifeline[] lifelineActions = new Lifeline[3];
	/**
	 * 1 = A
	 * 2 = B
	 * 5 = AC
	 */
	private int answerFlagMask = flagA | flagB | flagC | flagD;
	Question currentQuestion;
	private ShuffledQuestion currentAnswerSet;
	/**
	 * Wall-clock time of the last onPause. onResume uses it to move elapsedTimer forward.
	 */
	private long pauseTime;
	/**
	 * Speech lines waiting to be shown. loadNextQuestion adds the author line here, then
	 * playBubble schedules SpeechListener.
	 */
	Queue<SpeechLine> messageQueue = new LinkedList<>();
	/**
	 * A single hasher is shared by every levelTracker built here. The hash that getSavedState
	 * writes and the one restoreState checks therefore come from the same salt.
	 */
	private Hasher levelHasher = new SaltedHasher(PlatformHandler.getInstance().getDeviceId());
	// Lazy assets
	private AnimationPlayer zulbertAnimation;
	private AnimationPlayer zulAnimation;
	/**
	 * The texture is disposed on pause. The pixmap is kept so that onResume can build the texture
	 * again.
	 */
	private Texture snapshot;
	private Pixmap snapshotSource;
	SpeechLine currentMessage;
	private Image koloRoot;
	private Label timerLabel;
	private Label levelLabel;
	private LifelineWheel lifelineWheel;
	BribeDialog bribeDialog;
	private TextureRegion usedKoloTexture;
	private Sprite exitSprite;
	private float exitX;
	private float exitY;
	// Profile dependent state
	GuardedInt levelTracker;
	/**
	 * Holds the wall-clock millisecond at which the session started, not a duration. The elapsed
	 * time is always now minus this value.
	 */
	GuardedLong elapsedTimer;

	static void disableLifeline(GameScreen screen, int id) {
		screen.setLifelineState(id, false);
	}

	// Slides the lifeline buttons out or back in, depending on the current state
	static void toggleLifelineButtons(GameScreen screen) {
		// Sends the three buttons down by different distances (170, 120 and 70), so they end up
		// stacked at different heights. While the state is ANIMATING neither branch runs, so taps
		// during a slide are ignored.
		if(screen.screenState == GameState.IDLE) {
			screen.screenState = GameState.ANIMATING;
			screen.lifelineButtons[0].addAction(Actions.sequence(Actions.moveBy(0f, -170.0f, 0.9f, Interpolation.swing)));
			screen.lifelineButtons[1].addAction(Actions.sequence(Actions.moveBy(0f, -120.0f, 0.7f, Interpolation.swing)));
			screen.lifelineButtons[2].addAction(Actions.sequence(Actions.moveBy(0f, -70.0f, 0.5f, Interpolation.swing),
					Actions.run(new ResultTask(screen))));
		} else if(screen.screenState == GameState.SHIFTED) {
			screen.screenState = GameState.ANIMATING;
			screen.lifelineButtons[0].addAction(Actions.sequence(Actions.moveBy(0f, 170.0f, 0.9f, Interpolation.swing)));
			screen.lifelineButtons[1].addAction(Actions.sequence(Actions.moveBy(0f, 120.0f, 0.7f, Interpolation.swing)));
			screen.lifelineButtons[2].addAction(Actions.sequence(Actions.moveBy(0f, 70.0f, 0.5f, Interpolation.swing),
					Actions.run(new IdleTask(screen))));
		}
	}

	/**
	 * The order of the init calls matters. initWidgets fills palette before initCharacters builds
	 * the ColorFades from it, and it creates exitSprite before initInputListeners checks it for
	 * null. The answerBounds Margins must exist before initInputListeners registers touch areas on
	 * them.
	 */
	public GameScreen(ZulionerzyGame gameIn) {
		super(gameIn);
		// UTC makes timeFormat show a duration in milliseconds as a plain mm:ss, with no shift for
		// the local time zone.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		answerBounds[answerIndexA] = new Margin(1, 50, 250, 44);
		answerBounds[answerIndexB] = new Margin(251, 50, 250, 44);
		answerBounds[answerIndexC] = new Margin(1, 1, 250, 44);
		answerBounds[answerIndexD] = new Margin(251, 1, 250, 44);
		questionBounds = new Margin(6, 165, 495, 43);

		// A 640×480 virtual stage stretched to the screen, sharing the screen's batch.
		stage = new Stage(new StretchViewport(640, 480), batch);

		font = game.getFont("palette-small");
		font.setColor(Color.BLACK);
		initWidgets();
		initCharacters();
		initInputListeners();

		// Filled after initWidgets, using the same indices as lifelineButtons. setLifelineState
		// relies on both arrays lining up.
		lifelineActions[lifelineIndexFifty] = new FiftyFiftyLifeline(gameIn);
		lifelineActions[lifelineIndexPhone] = new PhoneLifeline(gameIn);
		lifelineActions[lifelineIndexAudience] = new AudienceLifeline(gameIn);

		setViewMode(ViewMode.MODE_WORLD);

		speakerA = gameIn.getBubbleRight();
		speakerAX = 390;
		speakerAY = 410;
		speakerB = gameIn.getBubbleLeft();
		speakerBX = 130;
		speakerBY = 410;
		elapsedTimer = new GuardedLong(new SaltedHasher("SALT_PLACEHOLDER" + PlatformHandler.getInstance().getDeviceId()));
	}

	String[] jokeLines = {"Minister Kultury i Pija\u0144stwa przypomina o pokazaniu \u017bulioner\u00f3w swoim ziomom!",
			"Za ka\u017cdego znajomego, kt\u00f3remu nie poka\u017cesz \u017bulioner\u00f3w - zabijamy ma\u0142ego kotka. Pami\u0119taj.",
			"Rol\u0119 \u017cula mi zaproponowali w Ukrytej Prawdzie. Chamy jedne, porz\u0105dny pijak jestem, \u017cula nie b\u0119d\u0119 gra\u0142.",
			"Na kaca pomaga kac kupa, podobno pomaga te\u017c pokazywanie tej gry swoim kumplom. Serio, serio.",
			"Lider partii rz\u0105dz\u0105cej ostrzega - granie w \u017bulioner\u00f3w powoduje chorob\u0119 dzikich kac\u00f3w.",
			"To nie ja by\u0142em Ew\u0105\u0105\u0105\u0105\u0105\u0105\u0105\u0105, to nie ja skrad\u0142em drzewooooo!",
			"Idzie m\u00f3j Pan, idzie m\u00f3j Pan, on ju\u017c biegnie by pola\u0107 mi!",
			"Yyyy, tam w prawym g\u00f3rnym rogu s\u0105 ko\u0142a ratunkowe, mo\u017cna ich czasem u\u017cy\u0107 kierowniku.",
			"Panie szanowny, jak pan chcesz, \u017ceby najlepsiejsze wyniki si\u0119\u00a0 zapisywa\u0142y, to si\u0119 trza zalogowa\u0107 we wynikach w g\u0142\u00f3wnym menu!",
			"Wszyscy b\u0119do wiedzieli, \u017ce\u015b taki mundry jest, ino trza si\u0119 do wynik\u00f3w w g\u0142\u00f3wnym menu zapisa\u0107.",
			"Ca\u0142y \u015bwiat si\u0119 pozna, ile\u015b wineczek wychlo\u0142, i jak szybko, po zalogowaniu do wynik\u00f3w w g\u0142\u00f3wnym menu.",
			"Tanie wino mam, komu je dam? Nie dam go nikomu, wychlam se sam w domu!",
			"Przybie\u017celi do meliny pijacy, graj\u0105c skocznie do libacji na flecie!",
			"Aby dosta\u0107 si\u0119 dzi\u015b do \u017bulioner\u00f3w, Pan Zdzisiu sprzeda\u0142 nerk\u0119 i kaloryfer s\u0105siad\u00f3w. Witamy!",
			"Po programie, w dzisiejszym wydaniu Rozm\u00f3w w T\u0142oku - Pan Mieciu spod monopolowego, zapraszamy!",
			"Pi\u0107 czy nie pi\u0107 - oto jest pytanie? Polewaj\u0105c kieliszek odpowiadam na nie.",
			"Dzisiejszy odcinek sponsorowany jest przez sie\u0107 \u017buldronka, sponsor\u00f3w ca\u0142ujemy w ty\u0142eczek!",
			"Panie premierze, jak pi\u0107?",
			"Sorry, taki mamy klimat, pi\u0107 trzeba.",
			"Co mnie najbardziej denerwuje? Brak wina, hemoglobina, taka sytuacja.",
			"Zalegalizowa\u0107 marihunaen? Panie, ale po co to komu potrzebne? Winko wystarczy.",
			"W ostatnim odcinku Pan Edward ze Szczyny Dolnej wygra\u0142 10 butelek, podobno leczy teraz kaca.",
			"Wystawiaj\u0105c ocen\u0119 \u017bulionerom na Google Play sponsorujesz flaszk\u0119 dla jednego \u017cula pod sklepem!",
			"Wi\u0119kszo\u015b\u0107 z tych pyta\u0144 to mega suchary, ale czym\u015b w\u00f3deczk\u0119 zagryza\u0107 trzeba.",
			"Mam husteczk\u0119 haftowan\u0105... i wci\u0105\u017c na ni\u0105 haftuj\u0119! Wypada\u0142oby j\u0105 wypra\u0107, bo \u015bmierdzi.",
			"Wino dobre jak chleb, b\u0105d\u017a uwielbione od swoich \u017culi!",
			"Dzi\u015b w monopolu, dzi\u015b w monopolu, weso\u0142a nowina, \u017ce ju\u017c sprzedaj\u0105, \u017c\u0119 ju\u017c sprzedaj\u0105, nowe tanie wina!",
			"Zielone ludziki na Ukrainie, a ja r\u00f3\u017cowe s\u0142onie widz\u0119 po tym pysznym tanim winie...",
			"We wczorajszym odcinku 'Dlaczego Ja?' Pan Zygmunt zastanawia\u0142 si\u0119, dlaczego ma marsko\u015b\u0107 w\u0105troby.",
			"Prosimy pana Euzebiusza z Moszny G\u00f3rnej o podej\u015bcie do informacji celem posprz\u0105tania swoich be\u0142t\u00f3w.",
			"Ciekawy paradoks, je\u015bli \u017cul jedzie tramwajem, to tramwaj jedzie \u017culem. A my tu jedziemy z koksem!"
	};

	@Override
	public final Screen getScreenId() {
		return Screen.GAME;
	}

	/**
	 * If the lifeline wheel is open, Back only closes it. Otherwise the session ends: a positive
	 * streak is submitted, the question storage is reset and the menu is shown. It returns true in
	 * both cases.
	 */
	@Override
	public final boolean onBack() {
		if(lifelineWheel.isOpen()) {
			lifelineWheel.close(2.0f);
		} else {
			if(game.getQuestionStorage().getCounter() > 0) {
				game.getPlatform().submitScore("Leaderboard - Prawid\u0142owe pod rz\u0105d",
					game.getQuestionStorage().getCounter());
			}
			lifelineWheel.setVisible(false);
			game.getQuestionStorage().reset(true);
			game.getSound().stopSound();
			game.showScreen(Screen.MENU);
		}
		return true;
	}

	@Override
	public final void onPause() {
		// Only the texture is freed here. snapshotSource stays alive so that onResume can rebuild
		// from it.
		pauseTime = System.currentTimeMillis();
		if(snapshot != null) {
			snapshot.dispose();
			snapshot = null;
		}
	}

	public final LifelineWheel getLifelineWheel() {
		return lifelineWheel;
	}

	final void onWrongAnswer(int levelId) {
		// A bribe is offered only on the first qualifying miss, never at level 1 or at maxLevel.
		// For example, a miss at level 7 with a video ad available shows the dialog and returns
		// without ending the game. If no ad is available, bribeLevel is still set, and the code
		// falls through to the game over below.
		if(bribeLevel == null && levelId < maxLevel && levelId != 1) {
			bribeLevel = levelId;
			if(game.getPlatform().isVideoAdAvailable()) {
				Gdx.app.log("Bribe", "Video ad is available");
				bribeDialog.setVisible(true);
				game.getSound().playSound("bribe");
				return;
			}
		}
		// The streak is submitted only when it is positive, and it is read before the reset on the
		// next lines clears it.
		if(game.getQuestionStorage().getCounter() > 0) {
			game.getPlatform().submitScore("Leaderboard - Prawid\u0142owe pod rz\u0105d",
				game.getQuestionStorage().getCounter());
		}
		// The outro reads the streak through getFinalStreak, so keep it before the reset.
		game.setFinalStreak(game.getQuestionStorage().getCounter());
		game.getQuestionStorage().reset(true);
		game.getPlatform().trackEvent("Answer", "Fail", currentAnswerSet.getText(), levelId);
		// Determine story fate
		final Payout payout = levelId > 10 ? Payout.GUARANTEED_320 :
				(levelId > 5 ? Payout.GUARANTEED_10 : Payout.LOOSE);
		if(levelId == 1) game.getPlatform().unlockAchievement("Achievement - Ssiesz na maksa");
		// End game
		OutroScreen outro = (OutroScreen) game.getScreen(Screen.OUTRO);
		outro.setPayout(payout);
		game.showScreen(outro);
	}

	/**
	 * Moves the screen on to the question for levelTracker's current level. Callers must set the
	 * new level before calling. render does so for a correct answer, and startNewGame builds a
	 * fresh tracker at level 1.
	 */
	final void loadNextQuestion() {
		int levelId = levelTracker.getValue();
		String gameId = gameIdPrefix + String.format("%02d", levelId);
		game.getPlatform().trackScreen(gameId);
		// If no BannerFlag constant matches the built id, the banner falls back to GAME_01 and the
		// mismatch is logged.
		BannerFlag bannerFlag = BannerFlag.GAME_01;
		try {
			bannerFlag = BannerFlag.valueOf(gameId);
		} catch(IllegalArgumentException e) {
			Log.log("Bannerino flag for " + gameId + " not recognized");
		}
		game.getBannerController().update(bannerFlag.getBitmask());
		// Records the previous question before currentQuestion is replaced a few lines below. At
		// level 1 there is no previous question.
		if(levelId > 1) game.getQuestionStorage().recordAnswered(currentQuestion);
		// Remove snapshot content
		if(snapshot != null) {
			snapshot.dispose();
			snapshot = null;
			if(snapshotSource != null) {
				snapshotSource.dispose();
				snapshotSource = null;
			}
		}
		// Renew state
		for(int i = 0; i < 4; ++i) {
			answerFlagMask |= answerFlags[i];
		}
		checkedState.time = 0.0f;
		checkedState.index = -1;
		// Set current question
		currentQuestion = game.getQuestionStorage().pickQuestion(levelId);
		currentAnswerSet = new ShuffledQuestion(currentQuestion);
		game.getSound().playSound("pytanie_" + levelId);
		String author = currentQuestion.getAuthor();
		// An empty author is replaced with a fixed default name.
		if(author.length() <= 0) author = "Kalmir";
		messageQueue.offer(new SpeechLine(this, speakerA,
				"Szanowne \u017cule, \u017culki, autorem tego pytania jest nie kto inny jak " + author + "!"));
		playBubble(1);
	}

	/**
	 * Schedules SpeechListener howLong seconds after the current elapsed time, under the key
	 * "bubble" for this screen.
	 */
	final void playBubble(int howLong) {
		game.getScheduler().schedule(Screen.GAME, "bubble", elapsed + howLong, new SpeechListener(this));
	}

	/**
	 * Returns the indices whose bits are set in answerFlagMask, in order. For example, a mask of
	 * 0b1010 gives [1, 3].
	 */
	public final ArrayList getActiveAnswers() {
		ArrayList answerPos = new ArrayList<>();
		for(int i = 0; i < 4; ++i) {
			if((answerFlagMask & answerFlags[i]) == answerFlags[i]) {
				answerPos.add(i);
			}
		}
		return answerPos;
	}

	public final ShuffledQuestion getCurrentAnswerSet() {
		return currentAnswerSet;
	}

	/**
	 * Builds the frame tables and loads one Animation per config into each player. Both players
	 * are registered as game listeners. The loops use the fixed counts 6 and 4, so adding a config
	 * also means changing the loop bound.
	 */
	private void initCharacters() {
		int[][] glowaArgs = {
				{2, 0},
				{2, 1},
				{8, 2},
				{2, 1},
				{2, 0},
				{2, 0}
		};
		int[][] zulargs = {
				{1, 0},
				{1, 1},
				{1, 2},
				{1, 3},
				{6, 4},
				{1, 3},
				{1, 2},
				{1, 1},
				{1, 0},
				{1, 0}
		};
		int[][] drapiargs = {
				{1, 0},
				{1, 1},
				{1, 2},
				{1, 3},
				{1, 4},
				{1, 3},
				{1, 4},
				{1, 3},
				{1, 4},
				{1, 5},
				{1, 6},
				{1, 7},
				{1, 8},
				{1, 0}
		};
		int[][] okoargs = {
				{4, 0},
				{1, 0}
		};
		zulbertAnimation = new AnimationPlayer(Screen.GAME, 5.0f);
		zulAnimation = new AnimationPlayer(Screen.GAME, 5.0f);
		game.addListener(zulbertAnimation);
		game.addListener(zulAnimation);
		AnimationConfig[] zulConfigs = {
				new AnimationConfig(0.1f, "zul-glowa", new Margin(0, 276, 0, 0), zulargs),
				new AnimationConfig(0.1f, "zul-ziew", new Margin(1, 181, 0, 0), zulargs),
				new AnimationConfig(0.1f, "zul-bujanie", new Margin(0, 171, 0, 0), zulargs),
				new AnimationConfig(0.1f, "zul-browar", new Margin(0, 270, 0, 0), zulargs),
				new AnimationConfig(0.1f, "zul-drap", new Margin(0, 186, 0, 0), drapiargs),
				new AnimationConfig(0.1f, "zul-oko", new Margin(108, 396, 0, 0), okoargs)
		};
		AnimationConfig[] zulbertConfigs = {
				new AnimationConfig(0.1f, "zulbert-glowa", new Margin(397, 347, 0, 0), glowaArgs),
				new AnimationConfig(0.1f, "zulbert-bujanie", new Margin(392, 216, 0, 0), glowaArgs),
				new AnimationConfig(0.1f, "zulbert-tupie", new Margin(378, 172, 0, 0), glowaArgs),
				new AnimationConfig(0.1f, "zulbert-oko", new Margin(412, 402, 0, 0), okoargs)
		};
		for(int i = 0; i < 6; ++i) {
			AnimationConfig config = zulConfigs[i];
			zulAnimation.addAnimation(Animation.load(atlas, config));
		}
		for(int i = 0; i < 4; ++i) {
			AnimationConfig config = zulbertConfigs[i];
			zulbertAnimation.addAnimation(Animation.load(atlas, config));
		}
		// Color hit flash segments
		timeSegments[0] = new ColorFade(this, 0.375f, palette[colorYellowIndex]);
		timeSegments[1] = new ColorFade(this, 0.75f, palette[colorBlackIndex]);
		timeSegments[2] = new ColorFade(this, 1.125f, palette[colorYellowIndex]);
		timeSegments[3] = new ColorFade(this, 1.5f, palette[colorBlackIndex]);
		timeSegments[4] = new ColorFade(this, 1.875f, palette[colorYellowIndex]);
		timeSegments[5] = new ColorFade(this, 2.25f, palette[colorBlackIndex]);
	}

	private void initWidgets() {
		// Color palette
		palette[colorBlackIndex] = new Color(0, 0, 0, 1);
		palette[colorYellowIndex] = new Color(0.93f, 0.94f, 0, 1);
		palette[colorRedIndex] = new Color(1, 0.04f, 0.04f, 1);
		palette[colorGreenIndex] = new Color(0.055f, 0.741f, 0.065f, 1);
		// Bundled icons
		answerIcons[buttonCurrentIndex] = atlas.findRegion("game-but-current");
		answerIcons[buttonDoneIndex] = atlas.findRegion("game-but-done");
		answerIcons[buttonNormalIndex] = atlas.findRegion("game-but-normal");
		usedKoloTexture = atlas.findRegion("game-kolo-used");
		// The flash colour starts as black, which is also what render restores after each
		// resolution.
		checkedState.color = palette[colorBlackIndex];
		// Lifeline buttons, one per lifeline icon
		lifelineButtons = new Group[3];
		lifelineButtons[lifelineIndexFifty] = new Group();
		lifelineButtons[lifelineIndexPhone] = new Group();
		lifelineButtons[lifelineIndexAudience] = new Group();
		final String[] koloAssets = new String[]{"game-kolo-butelka", "game-kolo-telefon", "game-kolo-sciepa"};
		// Centres each icon in a 67-unit-wide column, so an icon 51 units wide sits at x = 8.
		// onShow sets the groups' y position.
		for(int i = 0; i < 3; ++i) {
			String res = koloAssets[i];
			Image lifelineIcon = new Image(atlas.findRegion(res));
			lifelineIcon.setX((67 - lifelineIcon.getWidth()) / 2.0f);
			lifelineButtons[i].addActor(lifelineIcon);
			lifelineButtons[i].setX(430.0f);
			lifelineIcon.addListener(new SlotClickListener(this, i));
			stage.addActor(lifelineButtons[i]);
		}
		// The exit sprite and its label exist only on iOS. exitX and exitY are the scaled label
		// position that refreshLayout recomputes.
		if(Gdx.app.getType() == Application.ApplicationType.iOS) {
			exitSprite = new Sprite(game.getAtlas().findRegion("achievement-exit"));
			exitSprite.setPosition(510, 155);
			exitSprite.flip(true, false);

			exitX = scaleX(exitSprite.getX() - 1);
			exitY = scaleY(exitSprite.getY());
		}
		// Swinging wheel icon that slides the lifeline buttons in and out
		koloRoot = new Image(atlas.findRegion("game-kolo-root"));
		// Rotate around the center of the widget
		koloRoot.setOrigin(koloRoot.getWidth() / 2.0f, koloRoot.getHeight() / 2.0f);
		// Swings -15° and then +15°, one second each, repeated forever. Each cycle nets to zero,
		// so the icon never drifts.
		SequenceAction origRepeat = Actions.sequence(Actions.rotateBy(-15.0f, 1f), Actions.rotateBy(15.0f, 1f));
		RepeatAction repeatAction = Actions.action(RepeatAction.class);
		repeatAction.setCount(RepeatAction.FOREVER);
		repeatAction.setAction(origRepeat);
		koloRoot.addAction(repeatAction);
		koloRoot.setPosition(500.0f, 430.0f);
		koloRoot.addListener(new LifelineToggleListener(this));
		// Timer with the level label
		Group timer = new Group();
		timer.setPosition(560, 421);
		Image timerIcon = new Image(atlas.findRegion("timer-layout"));
		Label.LabelStyle timerStyle = new Label.LabelStyle(font, Color.BLACK);
		timerLabel = new Label("00:00", timerStyle);
		timerLabel.setPosition(7, 29);
		levelLabel = new Label("", timerStyle);
		levelLabel.setAlignment(Align.center);
		levelLabel.setPosition(36, 10);
		timer.addActor(timerIcon);
		timer.addActor(timerLabel);
		timer.addActor(levelLabel);
		stage.addActor(koloRoot);
		stage.addActor(timer);
		// Lifeline result panel, hidden at first
		lifelineWheel = new LifelineWheel();
		lifelineWheel.setPosition(45.0F, 120F);
		lifelineWheel.setState(WheelState.CLOSED);
		lifelineWheel.setVisible(false);
		stage.addActor(lifelineWheel);
		// Bribe dialog, hidden at first
		bribeDialog = new BribeDialog();
		bribeDialog.setPosition(0.0F, 0.0F);
		bribeDialog.setVisible(false);
		bribeDialog.setListener(new SessionListener(this));
		stage.addActor(bribeDialog);
	}

	/**
	 * Alpha is set to 0 before the panel becomes visible, so it fades in over one second instead
	 * of flashing at full opacity.
	 */
	public final void showLifelineWheel() {
		lifelineWheel.addAction(Actions.sequence(Actions.alpha(0, 0),
				Actions.visible(true),
				Actions.alpha(1, 1)));
	}

	/**
	 * Child 0 of each button group is the icon, and child 1, when present, is the "used" overlay.
	 * Enabling removes the overlay. Disabling adds an overlay that fades in over 0.6 s and then
	 * runs LifelineToggleTask. startNewGame and restoreState enable every lifeline first, so each
	 * group holds only its icon before any overlay is added.
	 */
	final void setLifelineState(int id, boolean isEnabled) {
		lifelineActions[id].setAvailable(isEnabled);
		SnapshotArray<Actor> lifelinePack = lifelineButtons[id].getChildren();
		// Disable image
		if(isEnabled && lifelinePack.size > 1) {
			lifelineButtons[id].removeActor(lifelinePack.get(1));
		} else if(!isEnabled) {
			Image usedKolo = new Image(usedKoloTexture);
			// Centres the overlay horizontally in the 67-unit column and vertically on the icon's
			// height.
			usedKolo.setPosition((67 - usedKolo.getWidth()) / 2.0f, (lifelinePack.get(0).getHeight() - usedKolo.getHeight()) / 2.0f);
			usedKolo.addAction(Actions.sequence(Actions.alpha(0, 0), Actions.alpha(1, 0.6f), Actions.run(new LifelineToggleTask(this))));
			lifelineButtons[id].addActor(usedKolo);
		}
	}

	/**
	 * Each option uses a single AnswerListener for both its touch area and its key, so a tap and a
	 * key press go through the same path.
	 */
	private void initInputListeners() {
		// Key codes of A, B, C and D
		int[] keys = {Input.Keys.A, Input.Keys.B, Input.Keys.C, Input.Keys.D};
		for(int i = 0; i < 4; ++i) {
			final AnswerListener answerListener = new AnswerListener(this, i);
			game.getInputHandler().addTouchArea(Screen.GAME, new InputBinding(answerBounds[i], answerListener));
			game.getInputHandler().registerKey(Screen.GAME, keys[i], answerListener);
		}
		// exitSprite is non-null only on iOS, and only because initWidgets has already run.
		if(exitSprite != null) {
			game.getInputHandler().addTouchArea(Screen.GAME, new InputBinding(
					exitSprite.getX() - 5, exitSprite.getY() - 15,
					exitSprite.getWidth() + 10, exitSprite.getHeight() + 5,
					new ExitListener(this)
			));
		}
		game.getInputHandler().addTouchArea(Screen.GAME, new InputBinding(502, 0, 138, 128, new ToggleHandler(this)));
		game.getInputHandler().addTouchArea(Screen.GAME, new InputBinding(247, 410, 50, 60, new BonusTrigger(this)));
	}

	/**
	 * Takes an answer index, not a bit. clearAnswerFlag(2) clears flagC and turns 0b1111 into
	 * 0b1011.
	 */
	public final void clearAnswerFlag(int flag) {
		answerFlagMask &= ~answerFlags[flag];
	}

	/**
	 * elapsedTimer holds the session start time, so moving it forward by the length of the pause
	 * keeps the paused time off the clock. For example, start 10000, paused at 70000 and resumed
	 * at 100000: the start becomes 40000, and the clock shows 60 s, as it did at the pause.
	 */
	@Override
	public final void onResume() {
		// Shift the start time by the paused duration
		elapsedTimer.setValue(elapsedTimer.getValue() + (System.currentTimeMillis() - pauseTime));
		// Recreate the snapshot texture from its pixmap
		if(snapshot == null && snapshotSource != null) {
			// Rebuilds the texture that onPause disposed, but only if a pixmap was kept.
			snapshot = new Texture(snapshotSource);
		}
	}

	/**
	 * Draws in layers: background, the two characters, overlay and snapshot, then the HUD text,
	 * ladder, clock and bubble, and finally the scene2d stage on top. It switches between the
	 * world and HUD projections for the different parts. This is also where a picked answer is
	 * resolved.
	 */
	@Override
	public final void render(float delta) {
		super.render(delta);
		stage.act(delta);
		// Render background
		batch.begin();
		batch.draw(background, 0.0f, 0.0f);
		Animation zulbertFrame = zulbertAnimation.getCurrentAnimation();
		if(zulbertFrame != null) {
			batch.draw(zulbertFrame.getRegion(elapsed), zulbertFrame.getOffsetX(), zulbertFrame.getOffsetY());
		}
		Animation zulFrame = zulAnimation.getCurrentAnimation();
		if(zulFrame != null) {
			batch.draw(zulFrame.getRegion(elapsed), zulFrame.getOffsetX(), zulFrame.getOffsetY());
		}
		batch.draw(overlay, 0.0f, 0.0f);
		if(snapshot != null) {
			batch.draw(snapshot, 0, 0);
		}
		// Start a new game if no question is loaded
		// Must come before the text drawing below, which reads currentAnswerSet without a null
		// check.
		if(currentAnswerSet == null) startNewGame();
		batch.setProjectionMatrix(hudCamera.combined);
		// Starts a timed flash once a pick is made. For a pick at elapsed 10.0, the answer
		// alternates yellow and black until 12.25, shows green or red until 15.25, and is resolved
		// on the first frame after that. Resetting time to 0 makes that resolution happen only
		// once.
		if(checkedState.time != 0.0f) {
			int length = timeSegments.length;
			float timeSincePick = (elapsed - checkedState.time);
			boolean flashingDone = true;
			for(int i = 0; i < length; ++i) {
				if(timeSincePick <= timeSegments[i].time) {
					checkedState.color = timeSegments[i].color;
					flashingDone = false;
					break;
				}
			}
			if(flashingDone) {
				if(timeSincePick <= timeSegments[length - 1].time + hitWindow) {
					if(checkedState.index == currentAnswerSet.getCorrectIndex()) {
						checkedState.color = palette[colorGreenIndex];
					} else {
						// checkAdBlock runs every frame while a wrong answer shows red, not just
						// once.
						game.checkAdBlock();
						checkedState.color = palette[colorRedIndex];
					}
				} else {
					checkedState.color = palette[colorBlackIndex];
					checkedState.time = 0.0f;
					int levelId = levelTracker.getValue(true);
					if(checkedState.index == currentAnswerSet.getCorrectIndex()) {
						// A correct answer increments every incremental achievement, stores the
						// question as answered and advances the streak counter. It then unlocks
						// every threshold achievement the counter has reached.
						for(String s : GameConfig.achievementNames) game.getPlatform().incrementAchievement(s);
						if(currentAnswerSet.getText().equals("Jakiego koloru jest czerwony maluch?")) {
							game.getPlatform().unlockAchievement("Achievement - Maluch");
						}
						game.getPlatform().trackEvent("Answer", "Good", currentAnswerSet.getText(), levelId);
						// Mark the question as answered
						game.getQuestionStorage().markAnswered(currentQuestion);
						int correctCount = game.getQuestionStorage().advanceCounter(levelId);
						for(int i = 0; i < GameConfig.achievementNamesAlt.length; ++i) {
							if(correctCount >= GameConfig.achievementThresholds[i]) {
								game.getPlatform().unlockAchievement(GameConfig.achievementNamesAlt[i]);
							}
						}
						// Below maxLevel the next level is loaded. Answering the last level
						// correctly is a win and goes to the outro.
						if(levelId < maxLevel) {
							levelTracker.setValue(levelId + 1);
							loadNextQuestion();
						} else {
							OutroScreen outro = (OutroScreen) game.getScreen(Screen.OUTRO);
							outro.setPayout(Payout.WIN);
							boolean isUsedLifelines = false;
							// isUsedLifelines becomes true if any of the three lifelines is
							// unavailable.
							for(Lifeline l : lifelineActions) {
								isUsedLifelines |= !l.isAvailable();
							}
							if(!isUsedLifelines) {
								game.getPlatform().unlockAchievement("Achievement - P\u0142ywam w W\u00f3dce");
							}
							// Trigger achievement if answered 15 below 4 minutes
							long startTime = elapsedTimer.getValue();
							long sessionTime = System.currentTimeMillis() - startTime;
							if(sessionTime <= 240000L) {
								game.getPlatform().unlockAchievement("Achievement - Na hejna\u0142");
							}
							PlatformHandler.getInstance().submitScore("Leaderboard - Czas", sessionTime);
							game.getQuestionStorage().resetLevelCounter();
							game.showScreen(outro);
						}
					} else {
						onWrongAnswer(levelId);
					}
				}
			}
		}
		defaultFont.setColor(palette[colorBlackIndex]);
		// The question and answers are laid out in world units and converted with scaleX and
		// scaleY, because the HUD projection is active here.
		defaultFont.draw(batch, currentAnswerSet.getText(), scaleX(questionBounds.x), scaleY(questionBounds.y),
				scaleX(questionBounds.width), Align.left, true);
		String[] choices = currentAnswerSet.getAnswers();
		// The picked option takes the flash colour while a flash is running. After a red result,
		// the correct option turns green if the preference to show it is on. Every other option is
		// black. Options whose bit is cleared are not drawn at all.
		for(int i = 0; i < 4; ++i) {
			if(checkedState.time > 0.0f && i == checkedState.index) {
				defaultFont.setColor(checkedState.color);
			} else {
				if(checkedState.color == palette[colorRedIndex] && i == currentAnswerSet.getCorrectIndex() && game.getPreferences().isShowCorrect()) {
					defaultFont.setColor(palette[colorGreenIndex]);
				} else {
					defaultFont.setColor(palette[colorBlackIndex]);
				}
			}
			if((answerFlagMask & answerFlags[i]) == answerFlags[i]) {
				defaultFont.draw(batch, optionLetters[i], scaleX(answerBounds[i].x + answerLetterOffsetX), scaleY(answerBounds[i].y + answerLetterOffsetY));
				defaultFont.draw(batch, choices[i], scaleX(answerBounds[i].x + answerTextOffsetX), scaleY(answerBounds[i].y + answerTextOffsetY),
						scaleX(answerBounds[i].width + answerTextWidthDelta), Align.left, true);
			}
		}

		if(exitSprite != null) defaultFont.draw(batch, "Wyj\u015bcie", exitX, exitY);

		batch.setProjectionMatrix(worldCamera.combined);
		// Render answer results
		int currentLevel = levelTracker.getValue();
		for(int i = 1; i < currentLevel; ++i) {
			batch.draw(answerIcons[buttonDoneIndex], 581.0f, 142.0f + (i - 1) * 18.6f);
		}
		// Render the current button
		batch.draw(answerIcons[buttonCurrentIndex], 581.0f, 142.0f + (currentLevel - 1) * 18.6f);
		// Render remaining levels
		for(int i = currentLevel + 1; i <= maxLevel; ++i) {
			batch.draw(answerIcons[buttonNormalIndex], 581.0f, 142.0f + (i - 1) * 18.6f);
		}
		// Reset font color
		defaultFont.setColor(Color.BLACK);
		batch.setProjectionMatrix(hudCamera.combined);
		if(snapshot != null) {
			for(Cell row : messageRows) {
				defaultFont.draw(batch, row.text, scaleX(row.x), scaleY(row.y), scaleX(640 - row.x), Align.left, true);
			}
		}
		batch.setProjectionMatrix(worldCamera.combined);
		// Render timer
		long elapsedStart = elapsedTimer.getValue(false);
		// The duration is formatted as if it were a date in UTC, so 75000 ms shows as "01:15" in any
		// time zone. Only minutes and seconds are shown, so an hour or more wraps around.
		clockDate.setTime(System.currentTimeMillis() - elapsedStart);
		timerText = timeFormat.format(clockDate);
		timerLabel.setText(timerText);
		levelLabel.setText(String.valueOf(game.getQuestionStorage().getCounter()));
		if(currentMessage != null) {
			batch.setProjectionMatrix(hudCamera.combined);
			// Speakers are compared by reference, so a SpeechLine whose renderer is neither
			// speakerA nor speakerB is never drawn.
			if(currentMessage.speaker == speakerA) {
				speakerA.draw(batch, currentMessage.text, speakerAX, speakerAY, 295, Color.BLACK);
			} else if(currentMessage.speaker == speakerB) {
				speakerB.draw(batch, currentMessage.text, speakerBX, speakerBY, 295, Color.BLACK);
			}
			batch.setProjectionMatrix(worldCamera.combined);
		}
		if(exitSprite != null) exitSprite.draw(batch);
		batch.end();
		// Render UI
		stage.draw();
	}

	/**
	 * Assumes the input processor is an InputMultiplexer. Any other type would make the cast throw
	 * a ClassCastException.
	 */
	@Override
	public final void onExit() {
		super.onExit();
		((InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(stage);
		game.getPlatform().hideAds();
	}

	/**
	 * Accepts only the first pick for each question, and only for an option that is still shown.
	 * The pick is stamped with the current elapsed time, which starts the flash in render.
	 */
	protected final void selectAnswer(int answer) {
		if(checkedState.index == -1 && (answerFlagMask & answerFlags[answer]) == answerFlags[answer]) {
			checkedState.index = answer;
			checkedState.time = elapsed;
		}
	}

	/**
	 * Registers the stage for input. It parks the lifeline buttons at y 500, above the 480-high
	 * view, and clears their actions, so that screenState IDLE matches where the buttons are.
	 */
	@Override
	public final void onShow() {
		((InputMultiplexer) Gdx.input.getInputProcessor()).addProcessor(stage);
		// Reset UI/animations
		screenState = GameState.IDLE;
		for(Group button : lifelineButtons) {
			button.setY(500f);
			button.clearActions();
		}
		currentMessage = null;
		toggleFlag = 0;
		game.getPlatform().hideAds();
		// Hint that uncensored questions are disabled
		if(!game.getPreferences().isNsfwQuestions()) {
			messageQueue.offer(new SpeechLine(this, speakerB,
					"\u0141o, niecenzuralne pytania wy\u0142\u0105czone. W opcjach by mo\u017cna by\u0142o w\u0142\u0105czy\u0107. No chyba, \u017ce dowodziku nie ma ;)"));
		}
	}

	/**
	 * The scale can change when the layout is refreshed, so the exit label's scaled position is
	 * recomputed from the sprite's world position.
	 */
	@Override
	public final void refreshLayout() {
		super.refreshLayout();
		if(exitSprite != null) {
			exitX = scaleX(exitSprite.getX() - 1);
			exitY = scaleY(exitSprite.getY());
		}
	}

	public final int getCurrentLevel() {
		return levelTracker.getValue();
	}

	/**
	 * Resets everything for a new session, starting at level 1. levelTracker must be rebuilt
	 * before loadNextQuestion, which reads it. The startTime field is assigned only on the first
	 * call.
	 */
	public final void startNewGame() {
		if(startTime == 0L) {
			startTime = System.currentTimeMillis() - 300000L + 15000L;
		}
		elapsedTimer.setValue(System.currentTimeMillis());
		messageQueue.clear();
		bribeLevel = null;
		// Reset logic
		game.getScheduler().clearAll();
		game.getQuestionStorage().refresh();
		levelTracker = new GuardedInt(1, levelHasher, (byte) 0);
		levelTracker.setFallback(this);
		// MathUtils.random(11) returns an integer from 0 to 11, so the cosine argument runs from
		// -1.3 to 0.9 in steps of 0.2. k = 0 gives 1.85 - cos(-1.3) ≈ 1.58, and k = 6 gives 1.85 -
		// cos(-0.1) ≈ 0.855.
		float pitch = 1.85f - MathUtils.cos(MathUtils.random(11) * 0.2f + -1.3f);
		Gdx.app.log("Sound", "Sound pitch is " + pitch);
		game.getSound().setPitch(pitch);
		// Reset allowed answers
		for(int i = 0; i < 4; ++i) {
			answerFlagMask |= answerFlags[i];
		}
		for(int i = 0; i < 3; ++i) {
			setLifelineState(i, true);
		}
		loadNextQuestion();
		bribeDialog.setVisible(false);
	}

	/**
	 * Stores every value as a String. timeElapsed is saved as a duration, not a timestamp, so
	 * restoreState can rebase it on the clock at restore time. currentAnswerSet must already be
	 * loaded.
	 */
	@Override
	public final HashMap getSavedState() {
		String currentQuestionHash = currentAnswerSet.getQuestion().getHash();
		String currentQuestionVariant = Integer.toString(currentAnswerSet.getPermutation());
		String lifeline1 = lifelineActions[lifelineIndexFifty].isAvailable() ? "true" : "false";
		String lifeline2 = lifelineActions[lifelineIndexPhone].isAvailable() ? "true" : "false";
		String lifeline3 = lifelineActions[lifelineIndexAudience].isAvailable() ? "true" : "false";
		String answerFlag = Integer.toString(answerFlagMask);
		String currentLevel = Integer.toString(levelTracker.getValue());
		String currentLevelHash = levelTracker.getHash();
		String checkedAnswer = Integer.toString(checkedState.index);
		long startTime = elapsedTimer.getValue();
		String timeElapsed = Long.toString(System.currentTimeMillis() - startTime);
		HashMap stateMap = new HashMap<>();
		stateMap.put("currentQuestionHash", currentQuestionHash);
		stateMap.put("currentQuestionVariant", currentQuestionVariant);
		stateMap.put("lifeline1", lifeline1);
		stateMap.put("lifeline2", lifeline2);
		stateMap.put("lifeline3", lifeline3);
		stateMap.put("answerFlag", answerFlag);
		stateMap.put("currentLevel", currentLevel);
		stateMap.put("currentLevelHash", currentLevelHash);
		stateMap.put("checkedAnswer", checkedAnswer);
		stateMap.put("timeElapsed", timeElapsed);
		return stateMap;
	}

	/**
	 * Each call flips toggleFlag between 0 and 1.
	 */
	@Override
	public final void onEnter() {
		if(toggleFlag == 0) {
			toggleFlag = 1;
		} else {
			toggleFlag = 0;
		}
	}

	@Override
	public final void restoreState(HashMap serializedData) {
		String currentQuestionHash = (String) serializedData.get("currentQuestionHash");
		String currentQuestionVariant = (String) serializedData.get("currentQuestionVariant");
		String lifeline1 = (String) serializedData.get("lifeline1");
		String lifeline2 = (String) serializedData.get("lifeline2");
		String lifeline3 = (String) serializedData.get("lifeline3");
		String answerFlag = (String) serializedData.get("answerFlag");
		String currentLevel = (String) serializedData.get("currentLevel");
		String currentLevelHash = (String) serializedData.get("currentLevelHash");
		String checkedAnswer = (String) serializedData.get("checkedAnswer");
		String timeElapsed = (String) serializedData.get("timeElapsed");
		// Find the question
		Question question = null;
		// Linear search by hash. If no question matches, a fresh game starts instead of restoring.
		Iterator it = game.getQuestionStorage().getAllQuestions().iterator();
		while(it.hasNext()) {
			Question q = (Question) it.next();
			if(q.getHash().equals(currentQuestionHash)) {
				question = q;
				break;
			}
		}
		if(question == null) {
			startNewGame();
		} else {
			currentAnswerSet = new ShuffledQuestion(question, Integer.parseInt(currentQuestionVariant));
			currentQuestion = question;
			// All lifelines are enabled first, and then only those saved as exactly "false" are
			// disabled. A missing value leaves its lifeline enabled.
			for(int i = 0; i < 3; ++i) {
				setLifelineState(i, true);
			}
			if("false".equals(lifeline1)) {
				setLifelineState(lifelineIndexFifty, false);
			}
			if("false".equals(lifeline2)) {
				setLifelineState(lifelineIndexPhone, false);
			}
			if("false".equals(lifeline3)) {
				setLifelineState(lifelineIndexAudience, false);
			}
			// Once a question is found, Integer.valueOf and parseInt throw if currentLevel,
			// answerFlag, checkedAnswer or currentQuestionVariant is missing or not a number.
			levelTracker = new GuardedInt(Integer.valueOf(currentLevel), levelHasher, (byte) 0);
			levelTracker.setFallback(this);
			// Fall back to the first level if the hash does not match
			if(!levelTracker.matchesHash(currentLevelHash)) {
				levelTracker.setValue(1);
			}
			answerFlagMask = Integer.parseInt(answerFlag);
			checkedState.index = Integer.parseInt(checkedAnswer);
			if(checkedState.index != -1) {
				// A saved pick restarts its flash 0.1 s ahead of the current elapsed time. The
				// flash then runs from the start and the pick is resolved as in render.
				checkedState.time = elapsed + 0.1f;
			}
			long elapsedMillis = Long.valueOf(timeElapsed);
			// Rebases the saved duration on the current clock. For example, a saved 90000 ms sets
			// the start time to now minus 90000.
			elapsedTimer.setValue(System.currentTimeMillis() - elapsedMillis);
		}
	}

	/**
	 * Registered with each levelTracker through setFallback. It shows a message, resets the
	 * question storage and returns 0b1, which is level 1.
	 */
	@Override
	public final int fallbackValue() {
		PlatformHandler.getInstance().showMessage("Oszukujemy? Nie\u0142adnie, nie\u0142adnie. Za kar\u0119 zaczniemy od nowa, co? No, a teraz ju\u017c grzecznie zapraszamy do gry.");
		game.getQuestionStorage().reset(true);
		return 0b1;
	}

}
