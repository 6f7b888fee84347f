// Stand-in for libGDX's BitmapFont under the shortened name the game uses (g2d.b): getLineHeight e(), setColor a(..),
// draw a(batch, ...) returning the layout as a g2d.f.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class b extends BitmapFont {
	/** Shares the data and pages of a loaded font. */
	public b(BitmapFont font) {
		super(font.getData(), font.getRegions(), font.usesIntegerPositions());
	}

	public float e() {
		return getLineHeight();
	}

	public void a(Color color) {
		setColor(color);
	}

	public void a(float r, float g, float b) {
		setColor(r, g, b, 1f);
	}

	public f a(Batch batch, CharSequence str, float x, float y) {
		f layout = new f(this, str);
		draw(batch, layout, x, y);
		return layout;
	}

	public f a(Batch batch, CharSequence str, float x, float y, float targetWidth, int halign, boolean wrap) {
		f layout = new f(this, str, getColor(), targetWidth, halign, wrap);
		draw(batch, layout, x, y);
		return layout;
	}

	public void a(Batch batch, GlyphLayout layout, float x, float y) {
		draw(batch, layout, x, y);
	}
}
