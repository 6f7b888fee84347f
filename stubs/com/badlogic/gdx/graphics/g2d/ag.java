// Stand-in for libGDX's SpriteBatch under the shortened name the game uses (g2d.ag); the Batch short names come from g2d.a.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.Matrix4;

public class ag extends SpriteBatch implements a {
	public void a(Matrix4 projection) {
		setProjectionMatrix(projection);
	}

	public void a(Color tint) {
		setColor(tint);
	}

	public void a(TextureRegion region, float x, float y) {
		draw(region, x, y);
	}

	public void a(s texture) {
		draw(texture, 0, 0);
	}

	/** The x was a constant dropped by the obfuscator; the picture is centred in the 640-wide layout. */
	public void a(s texture, float y) {
		draw(texture, (640 - texture.getWidth()) / 2f, y);
	}
}
