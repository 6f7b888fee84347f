// Stand-in for libGDX's scene2d Group under the shortened name the game calls (e.a.e).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class e extends Group implements b_2 {
	public void b(b_2 actor) { addActor((Actor) actor); }
	public void c(b_2 actor) { removeActor((Actor) actor); }
	public void c() { clear(); }
	public com.badlogic.gdx.utils.bt y() { return new com.badlogic.gdx.utils.bt(getChildren()); }
}
