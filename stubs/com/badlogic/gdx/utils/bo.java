// Stand-in for libGDX's Scaling under the shortened name the face actor uses (utils.bo): apply a(..) returning a math.ao copy.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.ao;

public final class bo {
	public static final bo stretch = new bo(Scaling.stretch);

	private final Scaling scaling;

	private bo(Scaling scaling) {
		this.scaling = scaling;
	}

	public ao a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
		Vector2 size = scaling.apply(sourceWidth, sourceHeight, targetWidth, targetHeight);
		return new ao(size.x, size.y);
	}
}
