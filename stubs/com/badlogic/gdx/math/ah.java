// Stand-in for libGDX's MathUtils under the shortened name the game uses (math.ah): random a(int), random a(float,float),
// randomSign a(), cos b(float), random e(float).
package com.badlogic.gdx.math;

public final class ah {
	public static int a(int range) {
		return MathUtils.random(range);
	}

	public static float a(float start, float end) {
		return MathUtils.random(start, end);
	}

	public static int a() {
		return MathUtils.randomSign();
	}

	public static float b(float radians) {
		return MathUtils.cos(radians);
	}

	public static float e(float range) {
		return MathUtils.random(range);
	}
}
