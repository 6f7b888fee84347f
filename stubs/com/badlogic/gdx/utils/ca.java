// Stand-in for libGDX's Timer under the shortened name the game uses (utils.ca): instance a(), scheduleTask a(..),
// static schedule b(..).
package com.badlogic.gdx.utils;

public final class ca {
	private final Timer timer;

	private ca(Timer timer) {
		this.timer = timer;
	}

	public static ca a() {
		return new ca(Timer.instance());
	}

	public cb a(cb task, float delaySeconds, float intervalSeconds, int repeatCount) {
		timer.scheduleTask(task, delaySeconds, intervalSeconds, repeatCount);
		return task;
	}

	public static cb b(cb task, float delaySeconds, float intervalSeconds, int repeatCount) {
		Timer.schedule(task, delaySeconds, intervalSeconds, repeatCount);
		return task;
	}
}
