// Stand-in for libGDX's Predicate.PredicateIterable under the shortened name the banner manager uses (utils.bi).
package com.badlogic.gdx.utils;

public class bi<T> extends Predicate.PredicateIterable<T> {
	public bi(Iterable<T> iterable, Predicate<T> predicate) {
		super(iterable, predicate);
	}
}
