// Stand-in for libGDX's ShapeRenderer under the shortened name the game uses (glutils.t): begin a(u), end e(),
// setColor a(r,g,b) / a(Color), rect a(x,y,w,h), setProjectionMatrix a(Matrix4).
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class t extends ShapeRenderer {
	public void a(u type) {
		begin(type.type);
	}

	public void e() {
		end();
	}

	public void a(float r, float g, float b) {
		setColor(r, g, b, 1f);
	}

	public void a(Color color) {
		setColor(color);
	}

	public void a(float x, float y, float width, float height) {
		rect(x, y, width, height);
	}

	public void a(Matrix4 matrix) {
		setProjectionMatrix(matrix);
	}
}
