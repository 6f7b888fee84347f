// Stand-in for libGDX's OrthographicCamera under the shortened name the game creates (m); the members are in a_2 (Camera).
package com.badlogic.gdx.graphics;

public class m extends a_2 {
	public m(float viewportWidth, float viewportHeight) {
		super(viewportWidth, viewportHeight);
	}
}
