// Stand-in for libGDX's Game under the shortened name the game extends (h): create a(), render b(), resize a(int,int),
// dispose e(), setScreen a(y), getScreen f(). It renders and pauses its screen through Screen's own names (which screens override), the rest through y's short names.
package com.badlogic.gdx;

public abstract class h extends Game {
	@Override
	public void create() {
		a();
	}

	public abstract void a();

	@Override
	public void render() {
		b();
	}

	public void b() {
		if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		a(width, height);
	}

	public void a(int width, int height) {
		if (screen != null) ((y) screen).v_();
	}

	@Override
	public void pause() {
		if (screen != null) screen.pause();
	}

	@Override
	public void resume() {
		if (screen != null) ((y) screen).x_();
	}

	@Override
	public void dispose() {
		e();
	}

	public void e() {
		if (screen != null) ((y) screen).e();
	}

	public void a(y screen) {
		if (this.screen != null) ((y) this.screen).e();
		this.screen = screen;
		if (screen != null) {
			screen.a();
			screen.v_();
		}
	}

	public y f() {
		return (y) screen;
	}
}
