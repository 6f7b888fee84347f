// Stand-in for libGDX's scene2d Widget under the shortened name the game calls (e.a.b.ab).
// The real overridable members forward to the short hooks the game overrides.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class ab extends Widget implements b_2 {
	@Override
	public void draw(Batch batch, float parentAlpha) { a((com.badlogic.gdx.graphics.g2d.a) batch, parentAlpha); }
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) { super.draw(batch, parentAlpha); }

	@Override
	public void act(float delta) { a(delta); }
	public void a(float delta) { super.act(delta); }

	@Override
	public void layout() { v(); }
	public void v() { super.layout(); }

	@Override
	public float getPrefWidth() { return z(); }
	public float z() { return super.getPrefWidth(); }

	@Override
	public float getPrefHeight() { return A(); }
	public float A() { return super.getPrefHeight(); }

	@Override
	public float getMinWidth() { return c_(); }
	public float c_() { return super.getMinWidth(); }

	@Override
	public float getMinHeight() { return d_(); }
	public float d_() { return super.getMinHeight(); }

	public void f_() { validate(); }
	public void D() { invalidateHierarchy(); }
}
