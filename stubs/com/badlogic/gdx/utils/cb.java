// Stand-in for libGDX's Timer.Task under the shortened name the game's tasks extend (utils.cb): cancel a().
package com.badlogic.gdx.utils;

public abstract class cb extends Timer.Task {
	public void a() {
		cancel();
	}
}
