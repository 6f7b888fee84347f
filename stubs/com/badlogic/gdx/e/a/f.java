// Stand-in for libGDX's scene2d InputEvent under the shortened name the game calls (e.a.f).
// A wrapper, because the Stage hands out its own pooled InputEvents.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class f {
	private final InputEvent event;

	public f(InputEvent event) { this.event = event; }

	public Actor b() { return event.getTarget(); }
}
