// Stand-in for libGDX's Disposable under the shortened name the banner classes implement (utils.j): dispose d().
package com.badlogic.gdx.utils;

public interface j extends Disposable {
	void d();

	@Override
	default void dispose() {
		d();
	}
}
