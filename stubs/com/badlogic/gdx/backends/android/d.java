// Stand-in for libGDX's AndroidApplicationConfiguration under Robolectric (libGDX's Android backend is not
// rebuilt), with the short field names the launcher sets.
package com.badlogic.gdx.backends.android;

public class d {
	/** useAccelerometer */
	public boolean h = true;
	/** useCompass */
	public boolean j = true;
	/** touchSleepTime */
	public int k;
	/** useWakelock */
	public boolean l;
}
