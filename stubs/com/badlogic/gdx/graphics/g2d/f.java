// Stand-in for libGDX's GlyphLayout under the shortened name the game uses (g2d.f): b_3/c_3 are width/height, copied on
// every setText; a(font, str, color, targetWidth) is setText left-aligned with wrap.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class f extends GlyphLayout {
	public float b_3;
	public float c_3;

	public f() {
	}

	public f(BitmapFont font, CharSequence str) {
		super(font, str);
	}

	public f(BitmapFont font, CharSequence str, Color color, float targetWidth, int halign, boolean wrap) {
		super(font, str, color, targetWidth, halign, wrap);
	}

	@Override
	public void setText(BitmapFont font, CharSequence str, int start, int end, Color color, float targetWidth, int halign,
			boolean wrap, String truncate) {
		super.setText(font, str, start, end, color, targetWidth, halign, wrap, truncate);
		b_3 = width;
		c_3 = height;
	}

	public void a(BitmapFont font, CharSequence str, Color color, float targetWidth) {
		setText(font, str, color, targetWidth, Align.left, true);
	}
}
