// Stand-in for libGDX's scene2d Label under the shortened name the game calls (e.a.b.c).
// Its draw hook is a(batch, parentAlpha).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class c extends Label implements b_2 {
	public c(CharSequence text, LabelStyle style) { super(text, style); }

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The game writes the font colour to the short style field b; the real Label reads fontColor.
		if (getStyle() instanceof d) getStyle().fontColor = ((d) getStyle()).b;
		a((com.badlogic.gdx.graphics.g2d.a) batch, parentAlpha);
	}

	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) { super.draw(batch, parentAlpha); }

	public void a(CharSequence text) { setText(text); }
	public void d(int alignment) { setAlignment(alignment); }
	// setWrap and setFillParent with their dropped constant true.
	public void B() { setWrap(true); }
	public void E() { setFillParent(true); }
}
