/*
 * Shows the end-of-game result: a win or loss image, a message chosen by Payout and an exit
 * control. setPayout stores the result and resets the music phases that render(float) steps
 * through on later frames. show() clears the easter-egg flag and picks a banner placement;
 * onEnter() opens the easter egg in DEMOTY mode once OutroEasterEggListener has armed the flag,
 * and onBack() returns to the menu.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;
import net.melmelor.ortalion.zulionerzy.input.InputBinding;

public final class OutroScreen extends BaseScreen {

	/**
	 * Indexed by result.ordinal(), so its order must follow Payout's declaration order, and a
	 * Payout with ordinal 4 or more throws ArrayIndexOutOfBoundsException.
	 */
	private static String[] messages = {
		"You suck...!",
		"Zgarnąłeś gwarantowane 10 butelek!",
		"Zgarnąłeś gwarantowane 320 butelek!",
		"Zamiotłeś wszystko i wszystkich! 10000 butelek jest Twoje! Nadszedł czas libacji!"
	};
	
	private float musicStartTime = 0.0F;
	/**
	 * Only setPayout resets this to 0; show() leaves it as it was.
	 */
	private int phase = 0;
	Payout result;
	private TextureRegion winTexture;
	private TextureRegion looseTexture;
	private TextureRegion exitTexture;
	private Margin exitBounds;
	private BitmapFont font;
	private float exitLabelWidth;
	
	private final String trackingNamePrefix = Screen.OUTRO.toString() + "_";
	
	public OutroScreen(ZulionerzyGame game) {
		super(game);
		this.winTexture = game.getAtlas().findRegion("outro-win");
		this.looseTexture = game.getAtlas().findRegion("outro-loos");
		this.exitTexture = game.getAtlas().findRegion("achievement-exit");
		// 48 by 48 area in the bottom-right corner: x 592 + 48 = 640.
		this.exitBounds = new Margin(592, 0, 48, 48);
		this.result = Payout.LOOSE;
		
		this.font = game.getFont("roughedge40");

		game.getInputHandler().addTouchArea(Screen.OUTRO, new InputBinding(this.exitBounds, new OutroContinueListener(this)));
		// A tap in this 90 by 90 area only arms easterEggRequested, and only for a WIN; onEnter()
		// acts on it.
		game.getInputHandler().addTouchArea(Screen.OUTRO, new InputBinding(285, 211, 90, 90, new OutroEasterEggListener(this)));
		// Re-measured in refreshLayout() after super.refreshLayout(), so the right-aligned exit
		// label uses the current defaultFont.
		this.exitLabelWidth = new GlyphLayout(defaultFont, "Wyjście").width;
	}
	
	@Override
	public final void refreshLayout() {
		super.refreshLayout();
		this.exitLabelWidth = new GlyphLayout(defaultFont, "Wyjście").width;
	}
	
	/**
	 * Holds 0 or 1: set to 1 by OutroEasterEggListener, cleared in show(), read by onEnter().
	 */
	int easterEggRequested = 0;
	/**
	 * Resets phase and musicStartTime so that the music choice in render(float) runs again.
	 */
	public final void setPayout(Payout result) {
		this.result = result;
		phase = 0;
		musicStartTime = 0.0F;
	}
	
	@Override
	public final void render(float delta) {
		super.render(delta);
		// phase 0: start the music, phase 1: short jingle before the losing music, phase 2: music playing
		if ((phase == 0) && (musicStartTime - elapsed < 0.1F)) {
			phase = 2;
			musicStartTime = elapsed;
			// A loss after a final streak above 1 gets the jingle first; a streak of 1 or less
			// goes straight to the loss loop.
			if ((result == Payout.LOOSE) && (game.getFinalStreak() > 1)) {
				phase = 1;
				game.getSound().startSound("outro-mialeswiele", false);
			} else if (this.result == Payout.WIN) {
				game.getSound().startSound("outro-win", true);
			} else {
				game.getSound().startSound("outro-loose", true);
			}

		} else if ((phase == 1) && (result == Payout.LOOSE) && (elapsed - musicStartTime > 3.0F)) {
			phase = 2;
			game.getSound().startSound("outro-loose", true);
		}

		batch.begin();
		// Every result except LOOSE, including both guaranteed payouts, uses the win image.
		TextureRegion textureRegion = result == Payout.LOOSE ? looseTexture : winTexture;
		batch.draw(textureRegion, 0.0F, 0.0F);
		batch.draw(this.exitTexture, this.exitBounds.x, this.exitBounds.y);
		font.setColor(GameConfig.orangeColor);
		font.draw(batch, messages[result.ordinal()], 0.0F, 480.0F, 640.0F, Align.center, true);
		defaultFont.setColor(GameConfig.orangeColor);
		batch.setProjectionMatrix(this.hudCamera.combined);
		// Right-aligned 2 units from the scaled right edge and lifted above the 48-unit exit icon
		// by one line height plus 3.
		defaultFont.draw(batch, "Wyjście", scaleX(640.0F) - this.exitLabelWidth - 2.0F, scaleY(48.0F) + defaultFont.getLineHeight() + 3.0F);
		batch.setProjectionMatrix(this.worldCamera.combined);
		batch.end();
	}
	
	@Override
	public final void show() {
		easterEggRequested = 0;
		game.getPlatform().trackScreen(trackingNamePrefix + result.toString());
		net.melmelor.ortalion.zulionerzy.util.BannerFlag placement;
		switch (result) {
		case LOOSE:
			placement = net.melmelor.ortalion.zulionerzy.util.BannerFlag.OUTRO_LOSE;
			break;
		case GUARANTEED_10:
			placement = net.melmelor.ortalion.zulionerzy.util.BannerFlag.OUTRO_10;
			break;
		case GUARANTEED_320:
			placement = net.melmelor.ortalion.zulionerzy.util.BannerFlag.OUTRO_320;
			break;
		case WIN:
			placement = net.melmelor.ortalion.zulionerzy.util.BannerFlag.OUTRO_WIN;
			break;
		// Reached only by a Payout outside the four cases above, which falls back to the win
		// placement.
		default:
			placement = net.melmelor.ortalion.zulionerzy.util.BannerFlag.OUTRO_WIN;
		}
		game.getBannerController().update(placement.getBitmask());
	}

	@Override
	public final Screen getScreenId() {
		return Screen.OUTRO;
	}

	@Override
	public final boolean onBack() {
		game.getSound().stopSound();
		game.refreshAdsIfDue();
		game.showScreen(Screen.MENU);
		return true;
	}

	@Override
	public final void onEnter() {
		// The flag reaches 1 only after a tap on a WIN, so other results never open the easter
		// egg.
		if (this.easterEggRequested == 1) {
			game.getSound().stopSound();
			EasterEggScreen eesc = (EasterEggScreen)game.getScreen(Screen.EASTER_EGG);
			// The mode must be set before showScreen because EasterEggScreen.show() reads it; its
			// onBack() for DEMOTY returns to this screen.
			eesc.setMode(Mode.DEMOTY);
			game.showScreen(eesc);
		}
	}
}
