// Stand-in for libGDX's Predicate under the shortened name the banner filter implements (utils.bh): evaluate a(Object).
package com.badlogic.gdx.utils;

public interface bh<T> extends Predicate<T> {
	boolean a(Object item);

	@Override
	default boolean evaluate(T item) {
		return a(item);
	}
}
