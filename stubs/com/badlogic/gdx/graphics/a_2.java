// Stand-in for libGDX's Camera under the shortened name the screens use (a_2); the game's only camera is orthographic.
// Fields: a position (a(x,y,z) = set), f combined (same object), j/k viewportWidth/Height (copied in on a() = update);
// unproject a(Vector3).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class a_2 extends OrthographicCamera {
	public final Position a = new Position();
	public final Matrix4 f = combined;
	public float j;
	public float k;

	public a_2(float viewportWidth, float viewportHeight) {
		super(viewportWidth, viewportHeight);
		j = viewportWidth;
		k = viewportHeight;
	}

	public void a() {
		viewportWidth = j;
		viewportHeight = k;
		update();
	}

	public Vector3 a(Vector3 screenCoords) {
		return unproject(screenCoords);
	}

	public final class Position {
		public void a(float x, float y, float z) {
			position.set(x, y, z);
		}
	}
}
