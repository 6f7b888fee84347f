// Stand-in for libGDX's JsonReader under the shortened name the banner requests use (utils.y): parse a(String).
package com.badlogic.gdx.utils;

public class y extends JsonReader {
	public z a(String json) {
		return new z(parse(json));
	}
}
