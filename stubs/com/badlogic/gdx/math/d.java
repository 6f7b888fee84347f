// Stand-in for libGDX's Interpolation under the shortened name the game uses (math.d), by the libGDX 1.9.5 letters:
// e fade, K swing.
package com.badlogic.gdx.math;

public class d extends Interpolation {
	public static final d e = new d(Interpolation.fade);
	public static final d K = new d(Interpolation.swing);

	private final Interpolation real;

	public d(Interpolation real) {
		this.real = real;
	}

	@Override
	public float apply(float a) {
		return real.apply(a);
	}
}
