// Stand-in for libGDX's StretchViewport(640, 480) under the shortened name the stages are given (utils.c.b).
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public class b extends StretchViewport {
	public b() {
		super(640, 480);
	}
}
