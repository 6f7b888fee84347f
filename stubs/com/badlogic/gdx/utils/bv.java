// Stand-in for libGDX's StreamUtils under the shortened name the banner cache uses (utils.bv): closeQuietly a(..).
package com.badlogic.gdx.utils;

import java.io.Closeable;

public final class bv {
	public static void a(Closeable c) {
		StreamUtils.closeQuietly(c);
	}
}
