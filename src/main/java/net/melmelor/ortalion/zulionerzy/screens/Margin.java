/*
 * A mutable int rectangle with no checks on its values.
 */
package net.melmelor.ortalion.zulionerzy.screens;

/**
 * A rectangle in 640x480 layout units. The fields are int, so the float constructor truncates.
 */
public final class Margin {
	public int x;
	public int y;
	public int width;
	public int height;

	public Margin(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Margin(float x, float y, float width, float height) {
		// The casts truncate toward zero: 12.9f becomes 12, and -0.5f becomes 0.
		this((int) x, (int) y, (int) width, (int) height);
	}
}
