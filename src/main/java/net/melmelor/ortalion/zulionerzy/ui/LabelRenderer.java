/*
 * Draws a text label inside a nine-patch box in screen pixels. It takes positions and widths in a
 * 640×480 virtual space and multiplies them by screen size over virtual size. The first draw of a
 * given string wraps it into a layout and works out the box and text position, storing both in a
 * cache keyed by the text alone; later draws of that string reuse them. reload recomputes the
 * scales and font from the current screen size and clears the cache, so cached geometry matches a
 * new screen size only after reload runs.
 */
package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;

import java.util.HashMap;

public final class LabelRenderer {
    private float virtualWidth;
    private float virtualHeight;
    private float screenWidth;
    private float screenHeight;
    private float scaleX;
    private float scaleY;

    /**
     * Font used to draw the labels.
     */
    private BitmapFont font;
    private NinePatch drawable;
    private int align;
    private ZulionerzyGame game;
    private HashMap cache = new HashMap();

    public LabelRenderer(NinePatch drawable, int align, ZulionerzyGame game) {
        this.game = game;
        this.align = align;
        this.drawable = drawable;
        reload();
    }

    public void draw(SpriteBatch batch, String text, int x, int y, int maxWidth, Color color) {
        CacheEntry entry;
        if (cache.containsKey(text)) {
            entry = (CacheEntry) cache.get(text);
        } else {
            entry = new CacheEntry(this);
            entry.layout.setText(
                    font,
                    text,
                    Color.BLACK,
                    scaleX * maxWidth,
                    Align.left,
                    true
            );

            int offsetX, extraWidth, paddingHeight;
            if (align == Align.left) {
                offsetX = -(int) drawable.getBottomHeight();
                extraWidth = (int) drawable.getRightWidth();
                paddingHeight = (int) drawable.getTotalHeight();
            } else {
                offsetX = -(int) (entry.layout.width - drawable.getBottomHeight());
                extraWidth = (int) (drawable.getLeftWidth() + drawable.getBottomHeight());
                paddingHeight = (int) drawable.getTotalHeight();
            }

            // Keeps the label below the top edge of the screen
            int safeDeltaY;
            // Example at scale 1 on a 480-pixel-high screen: y 450, text height 30 and padding 20
            // give 500, so safeDeltaY is 480 - 3 - 500 = -23 and the box top ends 3 pixels below
            // the edge.
            if (scaleY * y + entry.layout.height + paddingHeight > screenHeight) {
                safeDeltaY = (int) screenHeight -
                        3 -
                        (int) (scaleY * y + entry.layout.height + paddingHeight);
            } else {
                safeDeltaY = 0;
            }

            // On a 1280×960 screen scaleX is 2, so x 100 maps to 200 before offsetX is added.
            entry.x = offsetX + scaleX * x;
            entry.y = scaleY * y + safeDeltaY;
            entry.width = extraWidth + entry.layout.width;
            entry.height = entry.layout.height + paddingHeight;
            entry.textX = entry.x + 5;
            entry.textY = paddingHeight + (entry.y + entry.layout.height) - drawable.getTopHeight();
            entry.wrapWidth = scaleX * maxWidth;

            cache.put(text, entry);
        }

        // The box is widened by 5 pixels on each side of entry.x, matching the 5-pixel text inset
        // set above.
        drawable.draw(batch, entry.x - 5, entry.y, 10 + entry.width, entry.height);

        font.setColor(color);
        font.draw(batch, entry.layout, entry.textX, entry.textY);
    }

    public void reload() {
        this.virtualWidth = 640;
        this.virtualHeight = 480;
        this.screenWidth = Gdx.graphics.getWidth();
        this.screenHeight = Gdx.graphics.getHeight();
        this.scaleX = screenWidth / virtualWidth;
        this.scaleY = screenHeight / virtualHeight;
        this.font = game.getFont("default");
        cache.clear();
    }
}
