// Stand-in for libGDX's TextureRegion under the shortened name the game uses (g2d.ao): getRegionWidth i(), getRegionHeight j().
package com.badlogic.gdx.graphics.g2d;

public class ao extends TextureRegion {
	public ao(TextureRegion region) {
		super(region);
	}

	public int i() {
		return getRegionWidth();
	}

	public int j() {
		return getRegionHeight();
	}
}
