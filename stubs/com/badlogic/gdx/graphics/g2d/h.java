// Stand-in for libGDX's NinePatch under the shortened name the speech bubbles use (g2d.h): draw a(batch,x,y,w,h),
// getLeftWidth a(), getRightWidth b(), getTopHeight c(), getBottomHeight d(), getTotalHeight f().
package com.badlogic.gdx.graphics.g2d;

public class h extends NinePatch {
	public h(NinePatch ninePatch) {
		super(ninePatch);
	}

	public void a(Batch batch, float x, float y, float width, float height) {
		draw(batch, x, y, width, height);
	}

	public float a() {
		return getLeftWidth();
	}

	public float b() {
		return getRightWidth();
	}

	public float c() {
		return getTopHeight();
	}

	public float d() {
		return getBottomHeight();
	}

	public float f() {
		return getTotalHeight();
	}
}
