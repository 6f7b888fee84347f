// Stand-in for libGDX's InputMultiplexer under the shortened name the game uses (q): addProcessor a, removeProcessor b.
package com.badlogic.gdx;

public class q extends InputMultiplexer {
	public void a(InputProcessor processor) {
		addProcessor(processor);
	}

	public void b(InputProcessor processor) {
		removeProcessor(processor);
	}
}
