// Stand-in for libGDX's ScaleToAction under the shortened name the game calls (e.a.a.l).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

public class l extends ScaleToAction implements n {
	// setScale(1, y) with the dropped x constant.
	public void c(float y) { setScale(1f, y); }
	public void a(Interpolation interpolation) { setInterpolation(interpolation); }
}
