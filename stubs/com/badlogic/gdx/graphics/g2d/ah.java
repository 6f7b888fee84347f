// Stand-in for libGDX's TextureAtlas under the shortened name the game uses (g2d.ah): findRegion a(name) (null when absent),
// createPatch d(name).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class ah extends TextureAtlas {
	public ah(FileHandle packFile) {
		super(packFile);
	}

	public ao a(String name) {
		TextureRegion region = findRegion(name);
		return region == null ? null : new ao(region);
	}

	public h d(String name) {
		return new h(createPatch(name));
	}
}
