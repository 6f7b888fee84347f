// Stand-in for libGDX's JsonValue under the shortened name the banner requests use (utils.z): get a(name), asString a(),
// asStringArray i(); toString is the real one.
package com.badlogic.gdx.utils;

public final class z {
	private final JsonValue value;

	public z(JsonValue value) {
		this.value = value;
	}

	public z a(String name) {
		return new z(value.get(name));
	}

	public String a() {
		return value.asString();
	}

	public String[] i() {
		return value.asStringArray();
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
