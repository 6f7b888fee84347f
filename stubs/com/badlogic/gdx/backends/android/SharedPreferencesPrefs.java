// Stand-in for libGDX's AndroidPreferences under Robolectric: Preferences kept in SharedPreferences; puts are
// written on flush, as in libGDX.
package com.badlogic.gdx.backends.android;

import java.util.Map;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

class SharedPreferencesPrefs implements Preferences {
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	SharedPreferencesPrefs (SharedPreferences prefs) {
		this.prefs = prefs;
	}

	private SharedPreferences.Editor edit () {
		if (editor == null) editor = prefs.edit();
		return editor;
	}

	public Preferences putBoolean (String key, boolean val) {
		edit().putBoolean(key, val);
		return this;
	}

	public Preferences putInteger (String key, int val) {
		edit().putInt(key, val);
		return this;
	}

	public Preferences putLong (String key, long val) {
		edit().putLong(key, val);
		return this;
	}

	public Preferences putFloat (String key, float val) {
		edit().putFloat(key, val);
		return this;
	}

	public Preferences putString (String key, String val) {
		edit().putString(key, val);
		return this;
	}

	public Preferences put (Map<String, ?> vals) {
		for (Map.Entry<String, ?> entry : vals.entrySet()) {
			Object val = entry.getValue();
			if (val instanceof Boolean) putBoolean(entry.getKey(), (Boolean)val);
			if (val instanceof Integer) putInteger(entry.getKey(), (Integer)val);
			if (val instanceof Long) putLong(entry.getKey(), (Long)val);
			if (val instanceof Float) putFloat(entry.getKey(), (Float)val);
			if (val instanceof String) putString(entry.getKey(), (String)val);
		}
		return this;
	}

	public boolean getBoolean (String key) {
		return prefs.getBoolean(key, false);
	}

	public int getInteger (String key) {
		return prefs.getInt(key, 0);
	}

	public long getLong (String key) {
		return prefs.getLong(key, 0);
	}

	public float getFloat (String key) {
		return prefs.getFloat(key, 0);
	}

	public String getString (String key) {
		return prefs.getString(key, "");
	}

	public boolean getBoolean (String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public int getInteger (String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public long getLong (String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public float getFloat (String key, float defValue) {
		return prefs.getFloat(key, defValue);
	}

	public String getString (String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public Map<String, ?> get () {
		return prefs.getAll();
	}

	public boolean contains (String key) {
		return prefs.contains(key);
	}

	public void clear () {
		edit().clear();
	}

	public void remove (String key) {
		edit().remove(key);
	}

	public void flush () {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
	}
}
