// Stand-in for libGDX's Application.ApplicationType unboxed to ordinal + 1 (b_2): b Desktop, f iOS.
package com.badlogic.gdx;

public final class b_2 {
	public static final int b = 2;
	public static final int f = 6;
}
