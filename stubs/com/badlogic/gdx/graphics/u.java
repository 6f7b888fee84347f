// Stand-in for libGDX's Texture.TextureFilter under the shortened name the game uses (u).
package com.badlogic.gdx.graphics;

public final class u {
	public static final u Linear = new u(Texture.TextureFilter.Linear);

	final Texture.TextureFilter filter;

	private u(Texture.TextureFilter filter) {
		this.filter = filter;
	}
}
