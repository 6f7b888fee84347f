// Stand-in for libGDX's Sprite under the shortened name the game screen uses (g2d.af): setPosition b(x,y), flip a(x,y),
// getX b(), getY c(), getWidth d(), getHeight e(), draw a(batch).
package com.badlogic.gdx.graphics.g2d;

public class af extends Sprite {
	public af(TextureRegion region) {
		super(region);
	}

	public void b(float x, float y) {
		setPosition(x, y);
	}

	public void a(boolean x, boolean y) {
		flip(x, y);
	}

	public float b() {
		return getX();
	}

	public float c() {
		return getY();
	}

	public float d() {
		return getWidth();
	}

	public float e() {
		return getHeight();
	}

	public void a(Batch batch) {
		draw(batch);
	}
}
