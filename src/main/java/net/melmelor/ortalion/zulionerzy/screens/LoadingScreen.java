/*
 * Loading screen that grows and spins a sprite about the HUD centre while assets load, with a
 * fuelling percentage shown below it. Each render adds elapsed/delay to progress. Once the
 * AssetLoader reports it is finished, delay drops from 300 to 30, so progress climbs ten times
 * faster. When progress reaches 2 and game.loadAssets() returns true, the MENU screen is shown.
 * Music starts once, as soon as its file is loaded.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;
import net.melmelor.ortalion.zulionerzy.util.AssetLoader;

public final class LoadingScreen extends BaseScreen {
	boolean introFlag=false,musicStarted=false;
	private BitmapFont font;
	private AssetLoader gameData;
	private final TextureRegion sprite;
	private int frameWidth,frameHeight,halfFrameWidth,halfFrameHeight;
	private float progress=0.5f,angle=0;
	private float width,height,delay=300;
	private boolean done=false;
	float fontHeight;
	float centerX,centerY;

	public LoadingScreen(ZulionerzyGame game) {
		super(game);

		width=halfFrameWidth;
		height=halfFrameHeight;

		gameData = game.getAssets();
		Object[] data = gameData.getLoaded();

		// The loaded array is expected to hold the texture first and the font second, and the
		// casts depend on that order.
		sprite = new TextureRegion((Texture)data[0]);
		font = (BitmapFont)data[1];
		fontHeight = font.getLineHeight();
		frameWidth = 256;
		frameHeight = 256;
		halfFrameWidth = frameWidth / 2;
		halfFrameHeight = frameHeight / 2;
		// The centre is taken from the HUD camera, and refreshLayout recomputes it after a resize.
		centerX = hudCamera.viewportWidth / 2f;
		centerY = hudCamera.viewportHeight / 2f;

		// Desenha no modo HUD.
		setViewMode(ViewMode.MODE_HUD);
		gameData.finishLoading();
		musicStarted=introFlag=false;
	}

	@Override
	public final Screen getScreenId() {
		return Screen.INTRO;
	}

	@Override
	public final void render(float delta) {

		super.render(delta);

		if(gameData.isFinished()) {
			// Acelera a animação quando o carregamento terminou.
			delay=30;
			// Passa ao menu quando a animação terminou e o jogo está pronto.
			if ((progress>=2)&&(game.loadAssets())) {
				game.showScreen(Screen.MENU);
			}
		}

		// musicStarted keeps playMusic from being called again on later frames.
		if(gameData.isLoaded("snd/volare.mp3")&&!musicStarted) {
			game.getSound().playMusic("volare");
			musicStarted=true;
		}

		// If elapsed is 3, a delay of 300 adds 0.01 per frame, and a delay of 30 adds 0.1 per
		// frame.
		progress+=elapsed/delay;
		// One full turn per unit of progress, so progress 0.25 gives -90 degrees.
		angle=-360*progress;

		batch.setColor(1,1,1,1);
		batch.begin();
		// With a half size of 128, progress 0.5 gives an origin of 64.
		width=halfFrameWidth*progress;
		height=halfFrameHeight*progress;

		// At progress 1 the spinning draw becomes x centerX-128, size 256, scale 1 and rotation
		// -360, which matches the still draw below, so the switch at 1 does not jump.
		if(progress<=1) { 
			// Desenha o sprite girando e crescendo em torno do centro da tela.
			batch.draw(sprite,
					centerX-width,
					centerY-height,
					width,
					height,
					frameWidth*(progress/2+0.5f),
					frameHeight*(progress/2+0.5f),
					progress,
					progress,
					angle);
		} else {
			// Desenha o sprite parado no centro da tela.
			batch.draw(sprite,
					centerX-halfFrameWidth,
					centerY-halfFrameHeight);
		}

		// Indicativo de carregamento.
		font.setColor(GameConfig.orangeColor);
		// The value is rounded to the nearest whole percent, so 0.995 already shows the finished
		// message.
		int percent=MathUtils.round(gameData.getProgress()*100);
		if(percent<100) {
			// The text box spans the full viewport width, centerX * 2, so Align.center places it
			// in the middle of the screen.
			font.draw(batch, "Tankowanie... "+percent+"%", 0, centerY - halfFrameHeight - 20, centerX * 2, Align.center, true);
		} else {
			font.draw(batch, "Zatankowane!", 0, centerY - halfFrameHeight - 20, centerX * 2, Align.center, false);
		}

		// Mensagem de continuação.
		if(done)
			font.draw(batch, "Za chwilę dalszy ciąg programu...", 0, centerY + halfFrameHeight + 30, centerX * 2, Align.center, true);

		batch.end();
	}
	@Override
	public final void refreshLayout() {
		super.refreshLayout();
		centerX = hudCamera.viewportWidth / 2f;
		centerY = hudCamera.viewportHeight / 2f;
	}

	// Mostra mensagem de continuação durante o carregamento.
	public final void showContinueMessage() {
		done=true;
	}

	// Reinicia a animação de carregamento.
	@Override
	public final void onShow() {
		super.onShow();
		game.getBannerController().update(-1L);
		elapsed=0f;
		// The animation restarts at 0.1, below the field's initial 0.5, and the timer is reset so
		// the first frame adds nothing.
		progress=0.1f;
	}
}
