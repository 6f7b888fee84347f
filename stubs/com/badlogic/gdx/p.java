// Stand-in for libGDX's InputAdapter under the shortened name the input handler extends (p): keyDown a(int), touchDragged a(int,int,int), touchDown a(int,int,int,int).
package com.badlogic.gdx;

public class p extends InputAdapter {
	@Override
	public boolean keyDown(int keycode) {
		return a(keycode);
	}

	public boolean a(int keycode) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return a(screenX, screenY, pointer);
	}

	public boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return a(screenX, screenY, pointer, button);
	}

	public boolean a(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
