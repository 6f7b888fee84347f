// Stand-in for libGDX's JsonWriter.OutputType under the shortened name the banner cache uses (utils.ah).
package com.badlogic.gdx.utils;

public final class ah {
	public static final JsonWriter.OutputType json = JsonWriter.OutputType.json;
}
