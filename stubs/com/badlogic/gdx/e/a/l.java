// Stand-in for libGDX's scene2d Touchable under the shortened name the game calls (e.a.l).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class l {
	public static final Touchable a = Touchable.enabled;
	public static final Touchable b = Touchable.disabled;
}
