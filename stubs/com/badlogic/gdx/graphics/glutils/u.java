// Stand-in for libGDX's ShapeRenderer.ShapeType under the shortened name the game uses (glutils.u).
package com.badlogic.gdx.graphics.glutils;

public final class u {
	public static final u Filled = new u(ShapeRenderer.ShapeType.Filled);
	public static final u Line = new u(ShapeRenderer.ShapeType.Line);

	final ShapeRenderer.ShapeType type;

	private u(ShapeRenderer.ShapeType type) {
		this.type = type;
	}
}
