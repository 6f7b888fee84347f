// Stand-in for libGDX's Pixmap under the shortened name the banners use (n): getWidth b(), getHeight c(), dispose d().
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class n extends Pixmap {
	public n(FileHandle file) {
		super(file);
	}

	public int b() {
		return getWidth();
	}

	public int c() {
		return getHeight();
	}

	public void d() {
		dispose();
	}
}
