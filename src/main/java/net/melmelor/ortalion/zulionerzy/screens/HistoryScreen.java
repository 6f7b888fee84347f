package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.utils.ca;
import com.badlogic.gdx.utils.cb;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;

/**
 * Shows the history of releases (screenshots) in a fancy presentation.
 */
public final class HistoryScreen extends BaseScreen {

   static String HISTORY_TEXT = "Szanowni Pa\u0144stwo, Panie, Panowie, Kole\u017canki, Koledzy, "
         + "Towarzysze,\n\nOto jak wygl\u0105da\u0142a historia \u017bulioner" +
         "\u00f3w. Oto archiwalne screenshoty z pierwszej wersji.\n\n"
         + "Wersja ta, oznaczona numerem 0.0(3)C, ukaza\u0142a si\u0119 27 "
         + "sierpnia 2001 roku.\n\nPatrzcie i p\u0142aczcie.\n\nMy i tak "
         + "jeste\u015bmy z nich dumni.";

   com.badlogic.gdx.e.a.b.b[] pages;

   private com.badlogic.gdx.e.a.b.b outro;

   com.badlogic.gdx.e.a.b.c title;

   com.badlogic.gdx.e.a.b.d skin;

   cb typewriter;

   int charIndex = 0;

   private com.badlogic.gdx.e.a.j stage = new com.badlogic.gdx.e.a.j(
         new com.badlogic.gdx.utils.c.b(), batch);

   public HistoryScreen(final ZulionerzyGame game) {
      super(game);
   }

   @Override
   public final Screen getScreenId() {
      return Screen.HISTORY;
   }

   @Override
   public final void a() {
      super.a();
      // The scene is built only on the first show. Later shows skip to resetScene().
      if (pages == null) {
         final com.badlogic.gdx.graphics.g2d.b bigFont = game
               .getFont("palette-big");
         skin = new com.badlogic.gdx.e.a.b.d(bigFont, GameConfig.orangeColor);
         title = new com.badlogic.gdx.e.a.b.c("", skin);
         title.a(0, 0, 640, 480);
         title.B();
         outro = new com.badlogic.gdx.e.a.b.b(game.getAtlas().a(
               "outro-win"));
         outro.f(0.3F);
         stage.a(outro);
         pages = new com.badlogic.gdx.e.a.b.b[5];
         // Loads history/1.jpg to history/5.jpg into pages[0] to pages[4], so the array size and
         // the loop bound must match.
         for (int i = 1; i <= 5; i++) {
            final com.badlogic.gdx.graphics.s tex = new com.badlogic.gdx.graphics.s(
                  com.badlogic.gdx.i.e.b("history/"
                        + i + ".jpg"));
            tex.b(com.badlogic.gdx.graphics.u.Linear,
                  com.badlogic.gdx.graphics.u.Linear);
            pages[i - 1] = new com.badlogic.gdx.e.a.b.b(
                  tex);
            pages[i - 1].a(false);
            stage.a(pages[i - 1]);
         }
         pages[4].d(480);
         stage.a(title);
         title.a(new TypeTick(this));
         // Each page gets its own listener, and the last page gets ExitTask.
         pages[0].a(new PageAdvanceListener(this));
         pages[1].a(new TotalDefeatStepOne(this));
         pages[2].a(new VictoryStepOne(this));
         pages[3].a(new HistoryStepOne(this));
         pages[4].a(new ExitTask(this));
         typewriter = new TypewriterTask(this);
      }
      ((com.badlogic.gdx.q) com.badlogic.gdx.i.d.e()).a(stage);
      // Runs on every show, so the text and the pages restart from the beginning.
      resetScene();
   }

   @Override
   public final void e() {
      super.e();
      ((com.badlogic.gdx.q) com.badlogic.gdx.i.d
            .e()).b(stage);
   }

   @Override
   public final void a(final float delta) {
      super.a(delta);
      stage.a(delta);
      stage.a();
   }

   @Override
   public final boolean onBack() {
      // Back always goes to the menu and is always consumed, without using pendingScreen.
      game.showScreen(Screen.MENU);
      return true;
   }

   private void resetScene() {
      title.a("");
      typewriter.a();
      // charIndex restarts with the typewriter, so TypeTick's count of remaining characters starts
      // from the full text.
      charIndex = 0;
      ca.b(typewriter, 0.05F, 0.05F,
            HISTORY_TEXT.length());
      title.f(1.0F);
      title.a(com.badlogic.gdx.e.a.l.a);
      title.d(8);
      skin.b = GameConfig.orangeColor;
      for (int i = 0; i < 3; i++) {
         pages[i].a(false);
      }
      // Coordinates are whole multiples of the 640x480 area given to the title, with pages[0] at
      // the origin.
      pages[0].a(0, 0);
      pages[1].a(-640, 0);
      pages[2].a(640, 0);
      pages[3].a(0, 480);
      pages[4].a(0, -480);
   }
}
