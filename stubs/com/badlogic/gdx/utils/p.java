// Stand-in for libGDX's IntIntMap under the shortened name the banner code uses (utils.p): put a(k,v); field a is size,
// kept up to date by a(k,v).
package com.badlogic.gdx.utils;

public class p extends IntIntMap {
	public int a;

	public p(int initialCapacity) {
		super(initialCapacity);
	}

	public void a(int key, int value) {
		put(key, value);
		a = size;
	}
}
