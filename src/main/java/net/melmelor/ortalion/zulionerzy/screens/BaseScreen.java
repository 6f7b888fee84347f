package net.melmelor.ortalion.zulionerzy.screens;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;

/**
 * Shared base for game screens. It caches the game's cameras, batch, atlas and default font, and
 * adds each frame's delta to elapsed.
 */
public abstract class BaseScreen implements com.badlogic.gdx.Screen {

   protected final ZulionerzyGame game;

   protected final Camera worldCamera;

   protected final OrthographicCamera hudCamera;

   protected final SpriteBatch batch;

   protected final TextureAtlas atlas;

   protected BitmapFont defaultFont;

   protected float lineHeight;

   /** The elapsed gametime. */
   protected float elapsed = 0;

   /** The view mode. */
   private int viewMode = ViewMode.MODE_WORLD;

   /** The screen to switch to on back. */
   protected Screen pendingScreen = null;

   /** Instantiates a new screen base. */
   public BaseScreen(ZulionerzyGame game) {
      this.game = game;
      worldCamera = game.getVirtualCamera();
      hudCamera = game.getScreenCamera();
      batch = game.getBatch();
      atlas = game.getAtlas();
      defaultFont = game.getFont("default");
      // getFont may return nothing. lineHeight then stays 0 until resize() fetches the font again.
      if (defaultFont != null) {
         lineHeight = defaultFont.getLineHeight();
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.Screen#render(float)
    */
   @Override
   public void render(float delta) {
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      // Any mode other than MODE_WORLD takes hudCamera.combined, so an unknown value behaves
      // like MODE_HUD.
      if (viewMode == ViewMode.MODE_WORLD) {
         batch.setProjectionMatrix(worldCamera.combined);
      } else {
         batch.setProjectionMatrix(hudCamera.combined);
      }
      batch.setColor(1, 1, 1, 1);
      // Listeners get the running total, which already includes this frame's delta, plus the delta
      // itself.
      elapsed += delta;
      game.notifyListeners(getScreenId(), elapsed, delta);
   }

   /**
    * Gets the elapsed.
    */
   public final float getElapsed() {
      return elapsed;
   }

   /** Runs when the Menu key (or P) is pressed while this screen is current. */
   public void onEnter() {
   }

   /**
    * Gets the screen ID.
    *
    * @return the screen ID
    */
   public abstract Screen getScreenId();

   /**
    * Runs on back button hit.
    *
    * @return true to consume
    */
   public boolean onBack() {
      // Without a pendingScreen the press is not consumed, and false goes back to the caller.
      if (pendingScreen != null) {
         game.showScreen(game.getScreen(pendingScreen));
         return true;
      }
      return false;
   }

   /**
    * Reports that the screen was shown to the platform.
    */
   @Override
   public void show() {
      // The screen ID's enum name is reported, so getScreenId() must not return null here.
      game.getPlatform().trackScreen(getScreenId().toString());
      onShow();
   }

   /** Runs on every show, after the screen is tracked. */
   public void onShow() {
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.Screen#hide()
    */
   @Override
   public void hide() {
      onExit();
   }

   /** Runs when the screen is hidden. */
   public void onExit() {
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.Screen#pause()
    */
   @Override
   public void pause() {
      onPause();
   }

   /** Runs when the application pauses. */
   public void onPause() {
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.Screen#resume()
    */
   @Override
   public void resume() {
      onResume();
   }

   /** Runs when the application resumes. */
   public void onResume() {
   }

   /**
    * Sets the view mode.
    */
   protected final void setViewMode(int mode) {
      this.viewMode = mode;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.Screen#resize(int, int)
    */
   @Override
   public void resize(int width, int height) {
      // This fetches the default font again. If none comes back, lineHeight keeps its previous
      // value.
      defaultFont = game.getFont("default");
      if (defaultFont != null) {
         lineHeight = defaultFont.getLineHeight();
      }
   }

   /** Does nothing: libGDX's Game never disposes its screens. */
   @Override
   public void dispose() {
   }

   /**
    * Runs after the game reloads its fonts for a new size. Screens that cache sizes recompute
    * them here.
    */
   public void refreshLayout() {
      resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
   }

   /**
    * Gets the saved state.
    */
   public HashMap getSavedState() {
      // By default there is nothing to save, and restoreState ignores what it receives.
      return null;
   }

   /**
    * Restores the state.
    */
   public void restoreState(HashMap state) {

   }

   /**
    * Both scale methods pass the value to the game's virtual-coordinate mapping and return an int.
    */
   public final int scaleX(float value) {
      return game.toVirtualX(value);
   }

   public final int scaleY(float value) {
      return game.toVirtualY(value);
   }

}
