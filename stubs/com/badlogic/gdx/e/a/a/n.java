// Stand-in for libGDX's TemporalAction as a type under the shortened name (e.a.a.n); the short
// timed actions implement it.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public interface n {
	default float e() { return ((TemporalAction) this).getDuration(); }
	default void e(float duration) { ((TemporalAction) this).setDuration(duration); }
}
