// Stand-in for libGDX's scene2d Image under the shortened name the game calls (e.a.b.b).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class b extends Image implements b_2 {
	public b(TextureRegion region) { super(region); }
	public b(Texture texture) { super(texture); }

	public Drawable w() { return getDrawable(); }
	public void a(Drawable drawable) { setDrawable(drawable); }
}
