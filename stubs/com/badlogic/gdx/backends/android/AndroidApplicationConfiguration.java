// Stand-in for libGDX's AndroidApplicationConfiguration under Robolectric (libGDX's Android backend is not
// rebuilt), with the fields the launcher sets, under their libGDX names and defaults.
package com.badlogic.gdx.backends.android;

/**
 * Only these four fields exist here; libGDX's class has many more, such as useImmersiveMode.
 */
public class AndroidApplicationConfiguration {
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
	public int touchSleepTime = 0;
	public boolean useWakelock = false;
}
