/*
 * Plays an animated history presentation on a scene2d stage sized 640x480 and stretched to the
 * window. First the text is typed out into a title label, then click listeners move five image
 * pages in and out. show() builds all actors on the first call only, adds the stage to the input
 * multiplexer and resets the scene. hide() removes the stage from input again. render() lets
 * BaseScreen clear the screen and notify listeners before the stage acts and draws.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;

/**
 * Shows the history of releases (screenshots) in a fancy presentation.
 */
public final class HistoryScreen extends BaseScreen {

   /**
    * The length of this text sets how many typewriter repeats resetScene schedules, and TypeTick
    * compares it with charIndex to decide whether typing has finished.
    */
   static String HISTORY_TEXT = "Szanowni Pa\u0144stwo, Panie, Panowie, Kole\u017canki, Koledzy, "
         + "Towarzysze,\n\nOto jak wygl\u0105da\u0142a historia \u017bulioner" +
         "\u00f3w. Oto archiwalne screenshoty z pierwszej wersji.\n\n"
         + "Wersja ta, oznaczona numerem 0.0(3)C, ukaza\u0142a si\u0119 27 "
         + "sierpnia 2001 roku.\n\nPatrzcie i p\u0142aczcie.\n\nMy i tak "
         + "jeste\u015bmy z nich dumni.";

   /**
    * Null until the first show(), so it also marks whether the scene has been built; once built it
    * holds history/1.jpg to 5.jpg at indexes 0 to 4.
    */
   Image[] pages;

   private Image outro;

   Label title;

   Label.LabelStyle titleStyle;

   /**
    * Shared with TypeTick, and both cancel it before scheduling again, so at most one schedule
    * drives the typing.
    */
   Timer.Task typewriter;

   /**
    * Characters typed so far; resetScene sets it back to 0.
    */
   int charIndex = 0;

   /**
    * Draws with the game's shared batch; every actor position below is in these 640x480 units.
    */
   private Stage stage = new Stage(
         new StretchViewport(640, 480), batch);

   public HistoryScreen(final ZulionerzyGame game) {
      super(game);
   }

   @Override
   public final Screen getScreenId() {
      return Screen.HISTORY;
   }

   @Override
   public final void show() {
      super.show();
      // Textures, actors and listeners are created once; later shows skip this block and only
      // reattach input and reset.
      if (pages == null) {
         final BitmapFont bigFont = game
               .getFont("palette-big");
         titleStyle = new Label.LabelStyle(bigFont, GameConfig.orangeColor);
         title = new Label("", titleStyle);
         title.setBounds(0, 0, 640, 480);
         title.setWrap(true);
         outro = new Image(game.getAtlas().findRegion(
               "outro-win"));
         // Added before the pages and the title, so it is drawn beneath them at 30% opacity.
         outro.setColor(1f, 1f, 1f, 0.3F);
         stage.addActor(outro);
         pages = new Image[5];
         // The loop counts from 1 to match the file names, so file i goes to index i - 1.
         for (int i = 1; i <= 5; i++) {
            final Texture tex = new Texture(
                  Gdx.files.internal("history/"
                        + i + ".jpg"));
            tex.setFilter(Texture.TextureFilter.Linear,
                  Texture.TextureFilter.Linear);
            pages[i - 1] = new Image(
                  tex);
            pages[i - 1].setVisible(false);
            stage.addActor(pages[i - 1]);
         }
         pages[4].setHeight(480);
         // Added last, so it is drawn over the pages and is hit first where they overlap.
         stage.addActor(title);
         title.addListener(new TypeTick(this));
         // Each page gets its own listener, and the last page gets HistoryBackListener.
         pages[0].addListener(new PageAdvanceListener(this));
         pages[1].addListener(new TotalDefeatStepOne(this));
         pages[2].addListener(new VictoryStepOne(this));
         pages[3].addListener(new HistoryStepOne(this));
         pages[4].addListener(new HistoryBackListener(this));
         typewriter = new TypewriterTask(this);
      }
      ((InputMultiplexer) Gdx.input.getInputProcessor()).addProcessor(stage);
      resetScene();
   }

   @Override
   public final void hide() {
      super.hide();
      ((InputMultiplexer) Gdx.input
            .getInputProcessor()).removeProcessor(stage);
   }

   @Override
   public final void render(final float delta) {
      super.render(delta);
      stage.act(delta);
      stage.draw();
   }

   @Override
   public final boolean onBack() {
      // Always goes to the menu and consumes back, without using pendingScreen.
      game.showScreen(Screen.MENU);
      return true;
   }

   /**
    * Restarts typing from the first character and sets each page back to its starting position.
    */
   private void resetScene() {
      title.setText("");
      typewriter.cancel();
      charIndex = 0;
      // One tick every 0.05 s, so typing runs at about 20 characters per second.
      Timer.schedule(typewriter, 0.05F, 0.05F,
            HISTORY_TEXT.length());
      title.setColor(1f, 1f, 1f, 1.0F);
      title.setTouchable(Touchable.enabled);
      title.setAlignment(Align.left);
      titleStyle.fontColor = GameConfig.orangeColor;
      for (int i = 0; i < 3; i++) {
         pages[i].setVisible(false);
      }
      // Page 0 fills the view; pages 1 and 2 wait one width to the left and right, and pages 3 and
      // 4 wait one height above and below, so moving a page to (0,0) slides it in.
      pages[0].setPosition(0, 0);
      pages[1].setPosition(-640, 0);
      pages[2].setPosition(640, 0);
      pages[3].setPosition(0, 480);
      pages[4].setPosition(0, -480);
   }
}
