/*
 * Draws a full-screen easter-egg page in one of two layouts chosen by the Mode given to setMode,
 * and leaves it for the game or outro screen depending on that mode. Each frame fills rectangles
 * with a ShapeRenderer, then draws the loaded texture in world units and the text with the batch
 * switched to the HUD projection. show() loads the texture synchronously and hide() frees it, so
 * it exists only between those calls. Alignment and lineHeight2 are set in the constructor and
 * recomputed in refreshLayout().
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.utils.Align;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.input.InputBinding;
import net.melmelor.ortalion.zulionerzy.ui.LabelRenderer;

/**
 * Easter-egg screen drawn in one of two Mode layouts. setMode must run before show() or render(float),
 * since both dereference mode.
 */
public final class EasterEggScreen extends BaseScreen
{
    /**
     * Font shared through game.getFont; its colour persists between draws, so render sets it
     * before every use.
     */
    private com.badlogic.gdx.graphics.g2d.BitmapFont roughFont;
    private Mode mode;
    /**
     * Stays 1 unless the width check below sets 8. It is passed to both wrapped messages in
     * render(float).
     */
    int alignment = Align.center;
    /**
     * Line height of roughFont, read only in the constructor; refreshLayout() leaves it unchanged.
     */
    float textHeight = 0.0F;
    /**
     * Height of one small label line; starts as defaultFont's line height and refreshLayout()
     * replaces it with the inherited lineHeight.
     */
    float lineHeight2 = 0.0F;
    /**
     * Vertical base in design units: KWEJK places its pieces from topOffset - 10, so with 40 its
     * panel starts at 30, while DEMOTY starts at topOffset itself.
     */
    private int topOffset = 40;
    private com.badlogic.gdx.graphics.Texture eggTexture;
    private LabelRenderer textFont;
    /**
     * Used for every filled and outlined rectangle; each shape pass is ended before batch.begin().
     */
    private com.badlogic.gdx.graphics.glutils.ShapeRenderer shapeRenderer;

    public EasterEggScreen(ZulionerzyGame game)
    {
      super(game);
      textFont = game.getBubbleLeft();
      shapeRenderer = new com.badlogic.gdx.graphics.glutils.ShapeRenderer();
      // narrow screens use a different text alignment
      if (com.badlogic.gdx.Gdx.graphics.getWidth() < 640) {
        alignment = Align.left;
      }
      roughFont = game.getFont("roughedge40");
      textHeight = roughFont.getLineHeight();
      lineHeight2 = defaultFont.getLineHeight();
      // Registered under Screen.EASTER_EGG, so a tap anywhere in the 640 by 480 design area goes
      // to a MenuAction built for this screen.
      game.getInputHandler().addTouchArea(Screen.EASTER_EGG, new InputBinding(0, 0, 640, 480, new MenuAction(this)));
    }
  
    @Override
	public final void render(float delta)
    {
      super.render(delta);
      switch (mode)
      {
        case KWEJK: 
        {
          // KWEJK layout: one filled pass in scaled 640 by 480 design coordinates, where each
          // rectangle covers the ones drawn before it.
          shapeRenderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
          shapeRenderer.setColor(0.094F, 0.094F, 0.094F, 1f);
          shapeRenderer.rect(0.0F, 0.0F, scaleX(640.0F), scaleY(480.0F));
          
          shapeRenderer.setColor(0.047F, 0.047F, 0.047F, 1f);
          // Darker band from x 60 to 580, leaving 60-unit strips of the lighter background at both
          // sides.
          shapeRenderer.rect(scaleX(60.0F), 0.0F, scaleX(520.0F), scaleY(480.0F));
          
          shapeRenderer.setColor(0.094F, 0.094F, 0.094F, 1f);
          // With topOffset 40 this panel spans y 30 to 400 and x 80 to 560; the black box drawn
          // next sits inside it from y 90 to 370.
          shapeRenderer.rect(scaleX(80.0F), scaleY(topOffset - 10 + 0), scaleX(480.0F), scaleY(370.0F));
          shapeRenderer.setColor(0.0F, 0.0F, 0.0F, 1f);
          shapeRenderer.rect(scaleX(100.0F), scaleY(topOffset - 10 + 60), scaleX(440.0F), scaleY(280.0F));
          
          shapeRenderer.setColor(0.161F, 0.266F, 0.494F, 1f);
          // Label boxes are sized for one line of defaultFont: scaled 5 units plus the truncated
          // lineHeight2. The lighter rectangle drawn next is inset 2 units left, right and top and
          // 1 at the bottom, leaving a darker border.
          shapeRenderer.rect(scaleX(240.0F), scaleY(topOffset - 10 + 15), scaleX(60.0F), scaleY(5.0F) + (int)lineHeight2);
          shapeRenderer.setColor(0.388F, 0.482F, 0.678F, 1f);
          shapeRenderer.rect(scaleX(242.0F), scaleY(topOffset - 10 + 16), scaleX(56.0F), scaleY(2.0F) + (int)lineHeight2);
          shapeRenderer.setColor(0.91F, 0.91F, 0.91F, 1f);
          shapeRenderer.rect(scaleX(320.0F), scaleY(topOffset - 10 + 15), scaleX(88.0F), scaleY(5.0F) + (int)lineHeight2);
          
          shapeRenderer.setColor(0.102F, 0.188F, 0.274F, 1f);
          // Header band across the full width from y 420 to the top edge at 480.
          shapeRenderer.rect(0.0F, scaleY(420.0F), scaleX(640.0F), scaleY(60.0F));
          shapeRenderer.end();
         
          // The texture is centred on the 640-unit width without scaleX or scaleY: a 400-wide
          // image gets x = (640 - 400) / 2 = 120.
          batch.begin();
          
          // eggTexture is null outside show() to hide(), so rendering after hide() fails.
          batch.draw(eggTexture, (640 - eggTexture.getWidth()) / 2f, topOffset - 10 + 72);
          // hudCamera.combined is swapped in for the text and worldCamera.combined is restored before closing;
          // keep the pair balanced.
          batch.setProjectionMatrix(hudCamera.combined);
          
          // Unlike the defaultFont calls, the coordinates given to textFont are not passed through
          // scaleX or scaleY.
          textFont.draw(batch, "Specjalnie dla kwejka - Ekipa Kapsel Games!", 410, topOffset - 10 + 270, 225, com.badlogic.gdx.graphics.Color.BLACK);
          
          roughFont.setColor(1.0F, 1.0F, 1.0F, 1f);
          // Each piece starts at scaled 80 plus the widths of the pieces before it, so the
          // three pieces sit end to end.
          float kwWidth = roughFont.draw(batch, "kw", scaleX(80.0F), scaleY(topOffset - 10 + 400 + 20) + textHeight).width;
          roughFont.setColor(0.964F, 0.694F, 0.0F, 1f);
          float eWidth = roughFont.draw(batch, "e", scaleX(80.0F) + kwWidth, scaleY(topOffset - 10 + 400 + 20) + textHeight).width;
          
          roughFont.setColor(1.0F, 1.0F, 1.0F, 1f);
          roughFont.draw(batch, "jk.pl", kwWidth + scaleX(80.0F) + eWidth, scaleY(topOffset - 10 + 400 + 20) + textHeight);
          
          defaultFont.setColor(1.0F, 1.0F, 1.0F, 1f);
          // Drawn inside the blue box at x 240; a top at scaled 19 plus lineHeight2 puts the line
          // about one unit below the box's upper edge at 20 plus lineHeight2.
          defaultFont.draw(batch, "fejsbuń", scaleX(247.0F), scaleY(topOffset - 10 + 16 + 3) + lineHeight2);
          defaultFont.draw(batch, "Żulionerzy Android Edition", scaleX(105.0F), scaleY(topOffset - 10 + 80));
          
          // Wrapped inside a scaled 400-unit column starting at x 235 with its top at 468, so
          // narrow displays get left-aligned lines.
          defaultFont.draw(batch, "Tu będą pozdro dla osoby, która jako pierwsza wyśle jak dostać się do tego ekranu na easteregg@game.example", 
            scaleX(235.0F), scaleY(468.0F), scaleX(400.0F), alignment, true);
          // "Share it." is placed after firstPartLayout.width in the same way.
          com.badlogic.gdx.graphics.g2d.GlyphLayout firstPartLayout = defaultFont.draw(batch, "Do epic shit. ", scaleX(80.0F), scaleY(topOffset - 10 + 400 + 10));
          defaultFont.setColor(0.964F, 0.694F, 0.0F, 1f);
          defaultFont.draw(batch, "Share it.", scaleX(80.0F) + firstPartLayout.width, scaleY(topOffset - 10 + 400 + 10));
          
          defaultFont.setColor(0.0F, 0.0F, 0.0F, 1f);
          defaultFont.draw(batch, "miljon lajkuf", scaleX(324.0F), scaleY(topOffset - 10 + 16 + 3) + lineHeight2);
          
          batch.setProjectionMatrix(worldCamera.combined);
          batch.end();
          break;
        }
        case DEMOTY: 	
          // DEMOTY layout: a filled pass for background and black panel, then a separate Line pass
          // for the white frame, since the shape type changes only between end() and begin().
          shapeRenderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
          shapeRenderer.setColor(0.13F, 0.13F, 0.13F, 1f);
          shapeRenderer.rect(0.0F, 0.0F, scaleX(640.0F), scaleY(480.0F));
          
          shapeRenderer.setColor(0.0F, 0.0F, 0.0F, 1f);
          shapeRenderer.rect(scaleX(80.0F), scaleY(topOffset + 0), scaleX(480.0F), scaleY(430.0F));
          shapeRenderer.end();
          shapeRenderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Line);
          shapeRenderer.setColor(com.badlogic.gdx.graphics.Color.WHITE);
          // With topOffset 40 the frame spans y 145 to 440, and the texture drawn below at
          // topOffset + 112 = 152 starts 7 units above the frame's bottom edge.
          shapeRenderer.rect(scaleX(120.0F), scaleY(topOffset + 105), scaleX(400.0F), scaleY(295.0F));
          shapeRenderer.end();
          
          batch.begin();
          
          batch.draw(eggTexture, (640 - eggTexture.getWidth()) / 2f, topOffset + 112);
          batch.setProjectionMatrix(hudCamera.combined);
          
          textFont.draw(batch, "Samych porażek dla demotywatory.pl od Ekipy Kapsel Games!", 410, topOffset + 310, 225, com.badlogic.gdx.graphics.Color.BLACK);
          
          roughFont.setColor(com.badlogic.gdx.graphics.Color.WHITE);
          defaultFont.setColor(com.badlogic.gdx.graphics.Color.WHITE);
          defaultFont.draw(batch, "Tu będą pozdro dla osoby, która jako pierwsza wyśle jak dostać się do tego ekranu na easteregg@game.example", 
            scaleX(100.0F), scaleY(480.0F), scaleX(440.0F), alignment, true);
          roughFont.draw(batch, "Pozdro dla demotów", 0.0F, scaleY(topOffset + 110), scaleX(640.0F), Align.center, false);
          // Placed one rough-font line, truncated to int, plus scaleX(10) below the title's top,
          // centred across the width without wrapping.
          defaultFont.draw(batch, "Żulionerzy Android Edition\nKapsel Games", 0.0F, scaleY(topOffset + 110) - (int)textHeight - scaleX(10.0F), scaleX(640.0F), Align.center, false);
          defaultFont.setColor(com.badlogic.gdx.graphics.Color.GREEN);
          // Bottom row at scaled y 20: each word has its own colour and a fixed x, so longer
          // strings would run into the next one.
          defaultFont.draw(batch, "mocne", scaleX(90.0F), scaleY(20.0F));
          defaultFont.setColor(com.badlogic.gdx.graphics.Color.RED);
          defaultFont.draw(batch, "słabe", scaleX(140.0F), scaleY(20.0F));
          defaultFont.setColor(com.badlogic.gdx.graphics.Color.WHITE);
          defaultFont.draw(batch, "2666", scaleX(190.0F), scaleY(20.0F));
          defaultFont.setColor(com.badlogic.gdx.graphics.Color.GRAY);
          defaultFont.draw(batch, "(2666)", scaleX(222.0F), scaleY(20.0F));
          defaultFont.setColor(com.badlogic.gdx.graphics.Color.WHITE);
          defaultFont.draw(batch, "Fejsbuki jakieś i inne tam", scaleX(350.0F), scaleY(20.0F));
          
          batch.setProjectionMatrix(worldCamera.combined);
          batch.end();
          break;
        // Any other Mode draws only the base render and leaves at once through onBack(), which
        // sends it to Screen.OUTRO because it is not KWEJK.
        default:
          onBack();
          break;
        }
    }
  
    @Override
	public final void refreshLayout() {
      super.refreshLayout();
      // Follows the current width on every refresh: 600 pixels gives Align.left, 640 or more gives
      // Align.center.
      alignment = com.badlogic.gdx.Gdx.graphics.getWidth() < 640 ? Align.left : Align.center;
      lineHeight2 = lineHeight;
    }
  
    /**
     * Must be called before the screen is shown, because show() reads mode for tracking.
     */
    public final void setMode(Mode mode) {
      this.mode = mode;
    }
  
    /**
     * Loads gfx/ee.png and keeps it in eggTexture until hide().
     */
    @Override
	public final void show() {
      game.getPlatform().trackScreen(Screen.EASTER_EGG.toString() + "_" + this.mode.toString());
      // finishLoading() blocks until the queued file is loaded, so getTexture on the next line
      // finds it.
      game.getAssets().getManager().load("gfx/ee.png", com.badlogic.gdx.graphics.Texture.class);
      game.getAssets().getManager().finishLoading();
      eggTexture = game.getAssets().getTexture("gfx/ee.png");
    }
  
    /**
     * Frees and unloads the texture from show(). Calling it without a prior show() throws
     * NullPointerException on eggTexture.
     */
    @Override
	public final void hide() {
      super.hide();
      eggTexture.dispose();
      eggTexture = null;
      game.getAssets().getManager().unload("gfx/ee.png");
    }
  
    @Override
	public final Screen getScreenId() {
      return Screen.EASTER_EGG;
    }
  
    @Override
	public final boolean onBack() {
      // KWEJK returns to the game screen; any other mode, including DEMOTY opened from the outro,
      // goes to Screen.OUTRO. Always returns true.
      if (mode == Mode.KWEJK) {
        game.showScreen(Screen.GAME);
      } else {
        game.showScreen(Screen.OUTRO);
      }
      return true;
    }
}
