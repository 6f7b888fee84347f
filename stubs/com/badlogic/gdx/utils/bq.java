// Stand-in for libGDX's SerializationException under the shortened name the banner cache throws (utils.bq).
package com.badlogic.gdx.utils;

public class bq extends SerializationException {
	public bq(String message, Throwable cause) {
		super(message, cause);
	}
}
