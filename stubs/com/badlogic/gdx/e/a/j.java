// Stand-in for libGDX's scene2d Stage under the shortened name the game calls (e.a.j).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class j extends Stage {
	public j(Viewport viewport, Batch batch) { super(viewport, batch); }

	public void a(float delta) { act(delta); }
	public void a() { draw(); }
	public void a(Actor actor) { addActor(actor); }
	public void d() { dispose(); }
}
