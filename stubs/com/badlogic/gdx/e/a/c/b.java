// Stand-in for libGDX's scene2d ClickListener under the shortened name the game calls (e.a.c.b).
// Its click hook is a(event, x, y).
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class b extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) { a(new com.badlogic.gdx.e.a.f(event), x, y); }

	public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
	}
}
