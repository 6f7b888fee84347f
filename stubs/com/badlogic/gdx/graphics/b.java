// Stand-in for libGDX's Color under the shortened name the game uses (graphics.b): constants by their libGDX 1.9.5 letters,
// set(Color) a(Color). The static b, g hide the inherited fields b, g: read r,g,b,a through a variable typed Color.
package com.badlogic.gdx.graphics;

public class b extends Color {
	public static final b b = new b(Color.BLACK);
	public static final b c = new b(Color.WHITE);
	public static final b e = new b(Color.GRAY);
	public static final b g = new b(Color.BLUE);
	public static final b n = new b(Color.GREEN);
	public static final b z = new b(Color.RED);
	public static final b F = new b(Color.PURPLE);

	public b() {
	}

	public b(float r, float g, float b, float a) {
		super(r, g, b, a);
	}

	public b(Color color) {
		super(color);
	}

	public void a(Color color) {
		set(color);
	}
}
