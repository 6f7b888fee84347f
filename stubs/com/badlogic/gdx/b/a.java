// Stand-in for libGDX's Music under the shortened name the sound player uses (b.a): setLooping(true) b(), setVolume a(float), play a(), stop c().
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Music;

public final class a {
	private final Music music;

	public a(Music music) {
		this.music = music;
	}

	public void b() {
		music.setLooping(true);
	}

	public void a(float volume) {
		music.setVolume(volume);
	}

	public void a() {
		music.play();
	}

	public void c() {
		music.stop();
	}
}
