// Stand-in for libGDX's Label.LabelStyle under the shortened name the game calls (e.a.b.d).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class d extends Label.LabelStyle {
	// fontColor under its short name; the short Label copies it into fontColor before drawing.
	public Color b;

	public d(BitmapFont font, Color fontColor) {
		super(font, fontColor);
		b = fontColor;
	}
}
