// Stand-in for libGDX's Vector2 under the shortened name the game uses (math.ao); its fields d/e are read as x/y.
package com.badlogic.gdx.math;

public class ao extends Vector2 {
	public ao(float x, float y) {
		super(x, y);
	}
}
