// Stand-in for libGDX's scene2d Actions factory under the shortened name the game calls (e.a.a.a).
// Overloads whose results the game keeps in short types return the short action classes.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class a {
	public static <T extends Action> T a(Class<T> type) { return Actions.action(type); }

	public static Action a(Action action) { return Actions.sequence(action); }

	public static m a(Action action1, Action action2) {
		m sequence = Actions.action(m.class);
		sequence.addAction(action1);
		sequence.addAction(action2);
		return sequence;
	}

	public static m a(a_2 action1, a_2 action2, a_2 action3) {
		m sequence = Actions.action(m.class);
		sequence.a(action1);
		sequence.a(action2);
		sequence.a(action3);
		return sequence;
	}

	// alpha(a, duration)
	public static b a(float alpha, float duration) {
		b action = Actions.action(b.class);
		action.setAlpha(alpha);
		action.setDuration(duration);
		return action;
	}

	public static o a(boolean visible) {
		o action = Actions.action(o.class);
		action.setVisible(visible);
		return action;
	}

	// moveTo(x, y, duration, interpolation)
	public static f a(float x, float y, float duration, Interpolation interpolation) {
		f action = Actions.action(f.class);
		action.setPosition(x, y);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	// moveBy with the x amount (0) dropped.
	public static Action a(float amountY, float duration, Interpolation interpolation) {
		return Actions.moveBy(0f, amountY, duration, interpolation);
	}

	public static k a(Runnable runnable) {
		k action = Actions.action(k.class);
		action.setRunnable(runnable);
		return action;
	}

	// delay(duration)
	public static c b(float duration) {
		c action = Actions.action(c.class);
		action.setDuration(duration);
		return action;
	}

	// rotateBy with the dropped duration.
	public static Action a(float rotationAmount) { return Actions.rotateBy(rotationAmount, 1f); }
}
