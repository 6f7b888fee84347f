// Stand-in for libGDX's Preferences under the shortened name the options use (x).
package com.badlogic.gdx;

import java.util.Map;

public final class x {
	private final Preferences prefs;

	public x(Preferences prefs) {
		this.prefs = prefs;
	}

	public boolean b(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public float b(String key, float defValue) {
		return prefs.getFloat(key, defValue);
	}

	public String c(String key) {
		return prefs.getString(key);
	}

	public int a(String key) {
		return prefs.getInteger(key);
	}

	public void a(String key, boolean val) {
		prefs.putBoolean(key, val);
	}

	public void a(String key, float val) {
		prefs.putFloat(key, val);
	}

	public void a(String key, int val) {
		prefs.putInteger(key, val);
	}

	public void a(String key, String val) {
		prefs.putString(key, val);
	}

	public void b() {
		prefs.flush();
	}

	public Map<String, ?> a() {
		return prefs.get();
	}
}
