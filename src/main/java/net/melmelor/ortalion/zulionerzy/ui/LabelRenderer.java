package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.ag;
import com.badlogic.gdx.graphics.g2d.h;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;

import java.util.HashMap;

/**
 * Draws text on a drawable background. Positions are given in a 640 by 480 space and scaled to the
 * screen. Each text is laid out once and cached.
 */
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
    private com.badlogic.gdx.graphics.g2d.b font;
    private h drawable;
    private int align;
    private ZulionerzyGame game;
    private HashMap cache = new HashMap();

    public LabelRenderer(h drawable, int align, ZulionerzyGame game) {
        this.game = game;
        this.align = align;
        this.drawable = drawable;
        reload();
    }

    public void draw(ag batch, String text, int x, int y, int maxWidth, b color) {
        CacheEntry entry;
        // The cache key is the text only. Later calls with the same text reuse the first call's x,
        // y and maxWidth; only the color is applied anew.
        if (cache.containsKey(text)) {
            entry = (CacheEntry) cache.get(text);
        } else {
            entry = new CacheEntry(this);
            // Wrap width is maxWidth converted to screen pixels.
            entry.layout.a(
                    font,
                    text,
                    b.b,
                    scaleX * maxWidth
            );

            int offsetX, offsetY, paddingHeight;
            if (align == 8) {
                offsetX = -(int) drawable.d();
                offsetY = (int) drawable.b();
                paddingHeight = (int) drawable.f();
            } else {
                offsetX = -(int) (entry.layout.b_3 - drawable.d());
                offsetY = (int) (drawable.a() + drawable.d());
                paddingHeight = (int) drawable.f();
            }

            // Keeps the label below the top edge of the screen
            int safeDeltaY;
            // Example: screen height 480, scaled y 460, text height 20 and padding 10 give 490.
            // Then safeDeltaY is 480 - 3 - 490 = -13, so the top ends 3 pixels below the edge.
            if (scaleY * y + entry.layout.c_3 + paddingHeight > screenHeight) {
                safeDeltaY = (int) screenHeight -
                        3 -
                        (int) (scaleY * y + entry.layout.c_3 + paddingHeight);
            } else {
                safeDeltaY = 0;
            }

            entry.x = offsetX + scaleX * x;
            entry.y = scaleY * y + safeDeltaY;
            entry.width = offsetY + entry.layout.b_3;
            entry.height = entry.layout.c_3 + paddingHeight;
            // Text is inset 5. The background below starts 5 further left and is 10 wider.
            entry.textX = entry.x + 5;
            entry.textY = paddingHeight + (entry.y + entry.layout.c_3) - drawable.c();
            entry.wrapWidth = scaleX * maxWidth;

            cache.put(text, entry);
        }

        drawable.a(batch, entry.x - 5, entry.y, 10 + entry.width, entry.height);

        font.a(color);
        font.a(batch, entry.layout, entry.textX, entry.textY);
    }

    /**
     * Must be called after the screen size changes, because cached entries hold screen-pixel
     * positions. For example, 1280 by 960 gives scale 2 and 2.
     */
    public void reload() {
        this.virtualWidth = 640;
        this.virtualHeight = 480;
        this.screenWidth = com.badlogic.gdx.i.b.a();
        this.screenHeight = com.badlogic.gdx.i.b.b();
        this.scaleX = screenWidth / virtualWidth;
        this.scaleY = screenHeight / virtualHeight;
        this.font = game.getFont("default");
        cache.clear();
    }
}
