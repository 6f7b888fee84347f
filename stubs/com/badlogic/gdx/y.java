// Stand-in for libGDX's Screen under the shortened name the screens implement (y): show a(), render a(float), resize v_(), pause w_(), resume x_(), hide e().
package com.badlogic.gdx;

public interface y extends Screen {
	void a();

	void a(float delta);

	void v_();

	void w_();

	void x_();

	void e();

	@Override
	default void show() {
		a();
	}

	@Override
	default void render(float delta) {
		a(delta);
	}

	@Override
	default void resize(int width, int height) {
		v_();
	}

	@Override
	default void pause() {
		w_();
	}

	@Override
	default void resume() {
		x_();
	}

	@Override
	default void hide() {
		e();
	}

	@Override
	default void dispose() {
	}
}
