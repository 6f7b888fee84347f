// Stand-in for libGDX's AndroidAudio under Robolectric: sounds and music that play nothing but keep their state.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

class StandInAudio implements Audio {
	/**
	 * Returns null where libGDX's AndroidAudio makes a working device; newAudioRecorder likewise
	 * gives null.
	 */
	public AudioDevice newAudioDevice (int samplingRate, boolean isMono) {
		return null;
	}

	public AudioRecorder newAudioRecorder (int samplingRate, boolean isMono) {
		return null;
	}

	public Sound newSound (FileHandle file) {
		if (!file.exists()) throw new GdxRuntimeException("Error loading audio file: " + file);
		return new StandInSound();
	}

	public Music newMusic (FileHandle file) {
		if (!file.exists()) throw new GdxRuntimeException("Error loading audio file: " + file);
		return new StandInMusic();
	}

	static class StandInSound implements Sound {
		private long lastId;

		public long play () {
			return ++lastId;
		}

		public long play (float volume) {
			return ++lastId;
		}

		public long play (float volume, float pitch, float pan) {
			return ++lastId;
		}

		public long loop () {
			return ++lastId;
		}

		public long loop (float volume) {
			return ++lastId;
		}

		public long loop (float volume, float pitch, float pan) {
			return ++lastId;
		}

		public void stop () {
		}

		public void pause () {
		}

		public void resume () {
		}

		public void dispose () {
		}

		public void stop (long soundId) {
		}

		public void pause (long soundId) {
		}

		public void resume (long soundId) {
		}

		public void setLooping (long soundId, boolean looping) {
		}

		public void setPitch (long soundId, float pitch) {
		}

		public void setVolume (long soundId, float volume) {
		}

		public void setPan (long soundId, float pan, float volume) {
		}
	}

	static class StandInMusic implements Music {
		private boolean playing, looping;
		private float volume = 1, position;

		public void play () {
			playing = true;
		}

		public void pause () {
			playing = false;
		}

		public void stop () {
			playing = false;
			position = 0;
		}

		public boolean isPlaying () {
			return playing;
		}

		public void setLooping (boolean isLooping) {
			looping = isLooping;
		}

		public boolean isLooping () {
			return looping;
		}

		public void setVolume (float volume) {
			this.volume = volume;
		}

		public float getVolume () {
			return volume;
		}

		public void setPan (float pan, float volume) {
			this.volume = volume;
		}

		public void setPosition (float position) {
			this.position = position;
		}

		/**
		 * Stays where it was set, whereas libGDX's Music advances it during play.
		 */
		public float getPosition () {
			return position;
		}

		public void dispose () {
			playing = false;
		}

		/**
		 * The listener is dropped and nothing ever finishes, so unlike libGDX no completion call
		 * comes.
		 */
		public void setOnCompletionListener (OnCompletionListener listener) {
		}
	}
}
