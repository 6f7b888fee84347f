// Stand-in for libGDX's RepeatAction under the shortened name the game calls (e.a.a.i).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class i extends RepeatAction {
	// setCount with the dropped constant FOREVER.
	public void d() { setCount(FOREVER); }
	public void a(Action action) { setAction(action); }
}
