/*
 * Holds a reusable GlyphLayout together with its position, size, text offset and wrap width. The
 * back reference ties each entry to one renderer.
 */
package net.melmelor.ortalion.zulionerzy.ui;

/**
 * One laid-out text of a {@link LabelRenderer}, in screen pixels.
 */
final class CacheEntry {
    final LabelRenderer renderer;
    com.badlogic.gdx.graphics.g2d.GlyphLayout layout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
    float x;
    float y;
    float width;
    float height;
    float textX;
    float textY;
    float wrapWidth;

    CacheEntry(LabelRenderer renderer) {
        this.renderer = renderer;
    }
}
