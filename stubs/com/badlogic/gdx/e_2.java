// Stand-in for libGDX's Audio under the shortened name the sound player stores (e_2).
package com.badlogic.gdx;

public final class e_2 {
	private final Audio audio;

	public e_2(Audio audio) {
		this.audio = audio;
	}
}
