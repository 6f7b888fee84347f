// Stand-in for libGDX's Sound under the shortened name the sound player uses (b.c): stop a(), dispose d(), play a(vol,pitch), loop b(vol,pitch).
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Sound;

public final class c {
	private final Sound sound;

	public c(Sound sound) {
		this.sound = sound;
	}

	public void a() {
		sound.stop();
	}

	public void d() {
		sound.dispose();
	}

	public void a(float volume, float pitch) {
		sound.play(volume, pitch, 0f);
	}

	public void b(float volume, float pitch) {
		sound.loop(volume, pitch, 0f);
	}
}
