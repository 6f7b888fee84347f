// Stand-in for libGDX's Batch under the shortened name the actors draw with (g2d.a): begin a(), end b(), setColor a(r,g,b,a),
// draw(region, ...) a(region, ...), getProjectionMatrix g().
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public interface a extends Batch {
	default void a() {
		begin();
	}

	default void b() {
		end();
	}

	default void a(float r, float g, float b, float a) {
		setColor(r, g, b, a);
	}

	default void a(TextureRegion region, float x, float y, float width, float height) {
		draw(region, x, y, width, height);
	}

	default void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	default Matrix4 g() {
		return getProjectionMatrix();
	}
}
