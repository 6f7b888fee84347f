package net.melmelor.ortalion.zulionerzy.screens;

import java.util.HashMap;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;

/**
 * Shared base for game screens. It caches the game's cameras, batch, atlas and default font, and
 * adds each frame's delta to elapsed.
 */
public abstract class BaseScreen implements com.badlogic.gdx.y {

   protected final ZulionerzyGame game;

   protected final com.badlogic.gdx.graphics.a_2 worldCamera;

   protected final com.badlogic.gdx.graphics.m hudCamera;

   protected final com.badlogic.gdx.graphics.g2d.ag batch;

   protected final com.badlogic.gdx.graphics.g2d.ah atlas;

   protected com.badlogic.gdx.graphics.g2d.b defaultFont;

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
      // getFont may return nothing. lineHeight then stays 0 until v_() fetches the font again.
      if (defaultFont != null) {
         lineHeight = defaultFont.e();
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.y#a(float)
    */
   @Override
   public void a(float delta) {
      // 16384 is the color buffer bit
      com.badlogic.gdx.i.g.glClear(16384);
      // Any mode other than MODE_WORLD takes the screen camera's f, so an unknown value behaves
      // like MODE_HUD.
      if (viewMode == ViewMode.MODE_WORLD) {
         batch.a(worldCamera.f);
      } else {
         batch.a(hudCamera.f);
      }
      batch.a(1, 1, 1, 1);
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

   /** Runs when the screen is attached. */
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
   public void a() {
      // The screen ID's enum name is reported, so getScreenId() must not return null here.
      game.getPlatform().trackScreen(getScreenId().toString());
      onEnter2();
      show();
   }

   /** Runs on every show, after onEnter2. */
   @Override
   public void show() {
   }

   /** Runs on every show, after the screen is tracked. */
   public void onEnter2() {
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.y#e()
    */
   @Override
   public void e() {
      onExit();
   }

   /** Runs when the screen is hidden. */
   public void onExit() {
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.y#w_()
    */
   @Override
   public void w_() {
      onPause();
   }

   /** Runs when the application pauses. */
   public void onPause() {
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.badlogic.gdx.y#x_()
    */
   @Override
   public void x_() {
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
    * @see com.badlogic.gdx.y#v_()
    */
   @Override
   public void v_() {
      // This fetches the default font again. If none comes back, lineHeight keeps its previous
      // value.
      defaultFont = game.getFont("default");
      if (defaultFont != null) {
         lineHeight = defaultFont.e();
      }
   }

   /**
    * Runs after the game reloads its fonts for a new size. Screens that cache sizes recompute
    * them here.
    */
   public void refreshLayout() {
      v_();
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
