// Stand-in for libGDX's Gdx under the shortened name the game calls (i): a app, b graphics, d input, e files, f net, g gl, h gl20.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class i {
	public static final App a = new App();
	public static final Graphics b = new Graphics();
	public static final In d = new In();
	public static final Fs e = new Fs();
	public static final Nt f = new Nt();
	/** Set to Gdx.gl / Gdx.gl20 by the backend when it sets up Gdx. */
	public static GL20 g;
	public static GL20 h;

	public static final class App {
		public void a(String tag, String message) {
			Gdx.app.log(tag, message);
		}

		public void b(String tag, String message) {
			Gdx.app.error(tag, message);
		}

		public void a(Runnable runnable) {
			Gdx.app.postRunnable(runnable);
		}

		/** The application type unboxed to ordinal + 1, see b_2. */
		public int d() {
			return Gdx.app.getType().ordinal() + 1;
		}

		public void e() {
			Gdx.app.exit();
		}

		public e_2 c() {
			return new e_2(Gdx.app.getAudio());
		}

		public x a(String name) {
			return new x(Gdx.app.getPreferences(name));
		}
	}

	public static final class Graphics {
		public int a() {
			return Gdx.graphics.getWidth();
		}

		public int b() {
			return Gdx.graphics.getHeight();
		}
	}

	public static final class In {
		public void a(InputProcessor processor) {
			Gdx.input.setInputProcessor(processor);
		}

		public void c() {
			Gdx.input.setCatchKey(Input.Keys.BACK, true);
		}

		public void d() {
			Gdx.input.setCatchKey(Input.Keys.MENU, true);
		}

		public InputProcessor e() {
			return Gdx.input.getInputProcessor();
		}
	}

	public static final class Fs {
		public com.badlogic.gdx.c.a b(String path) {
			return new com.badlogic.gdx.c.a(Gdx.files.internal(path));
		}

		public com.badlogic.gdx.c.a d(String path) {
			return new com.badlogic.gdx.c.a(Gdx.files.local(path));
		}
	}

	public static final class Nt {
		public void a(Net.HttpRequest request, w listener) {
			Gdx.net.sendHttpRequest(request, listener);
		}
	}
}
