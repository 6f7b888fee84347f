// Stand-in for libGDX's SnapshotArray under the shortened name the game reads a group's children through (utils.bt):
// size b (taken when wrapped), get a(int).
package com.badlogic.gdx.utils;

public final class bt {
	private final SnapshotArray array;
	public final int b;

	public bt(SnapshotArray array) {
		this.array = array;
		b = array.size;
	}

	public Object a(int index) {
		return array.get(index);
	}
}
