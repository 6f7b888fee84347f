// Stand-in for libGDX's Texture under the shortened name the game uses (s): setFilter b(u,u), dispose d().
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class s extends Texture {
	public s(FileHandle file) {
		super(file);
	}

	public s(Pixmap pixmap) {
		super(pixmap);
	}

	/** The byte only tells this constructor apart; it is Texture(pixmap, false). */
	public s(Pixmap pixmap, byte unused) {
		super(pixmap, false);
	}

	public void b(u minFilter, u magFilter) {
		setFilter(minFilter.filter, magFilter.filter);
	}

	public void d() {
		dispose();
	}
}
