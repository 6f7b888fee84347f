/*
 * Scrolls the credits upward by adding fuel times delta to scroll each frame and drawing the
 * text's top line at scaleY(scroll). A full-screen touch area sends taps to FuelListener, which
 * can raise fuel through fuelFactor. The menu is shown once the text's bottom edge has passed the
 * top of the layout.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.utils.Align;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;
import net.melmelor.ortalion.zulionerzy.input.InputBinding;
import net.melmelor.ortalion.zulionerzy.util.BannerFlag;

/**
 * Credits: the authors scroll up from the bottom edge. Each tap multiplies the speed by
 * fuelFactor (FuelListener); once it is fast, a tap returns to the menu, as do back and the end
 * of the text.
 */
public final class CreditsScreen extends BaseScreen {

	private static final String CREDITS = "Żulionerzy Android Edition\n\nKapsel Games\n\n"
			+ "Grafika\nKZK\n\nKod\nKropek";

	/** Scroll speed in layout units per second. */
	float fuel;
	float fuelFactor = 2f;
	private float scroll;

	public CreditsScreen(ZulionerzyGame game) {
		super(game);
		pendingScreen = Screen.MENU;
		// The 640x480 area covers the whole layout, so any tap reaches FuelListener.
		game.getInputHandler().addTouchArea(Screen.KREDITZ, new InputBinding(0, 0, 640, 480, new FuelListener(this)));
	}

	@Override
	public final Screen getScreenId() {
		return Screen.KREDITZ;
	}

	@Override
	public final void show() {
		super.show();
		game.getBannerController().update(BannerFlag.KREDITZ.getBitmask());
		// Both values are reset on every show, so a revisit starts slow from the bottom again.
		fuel = 30f;
		scroll = 0f;
	}

	@Override
	public final void render(float delta) {
		super.render(delta);
		// delta is in seconds, so the scroll rate does not depend on the frame rate.
		scroll += fuel * delta;
		batch.begin();
		batch.setProjectionMatrix(hudCamera.combined);
		defaultFont.setColor(GameConfig.orangeColor);
		// The text hangs down from its top line, which starts at the bottom edge.
		float textHeight = defaultFont.draw(batch, CREDITS, 0, scaleY(scroll), scaleX(640), Align.center, true).height;
		batch.setProjectionMatrix(worldCamera.combined);
		batch.end();
		// Example: if scaleY is the identity, fuel is 30 and the text is 200 tall, scroll must
		// exceed 680, which takes about 22.7 seconds without taps.
		if(scaleY(scroll) - textHeight > scaleY(480)) {
			game.showScreen(Screen.MENU);
		}
	}
}
