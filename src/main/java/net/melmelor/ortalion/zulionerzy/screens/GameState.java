/*
 * RESULT shares SHIFTED's value of 2, so code cannot tell the two apart.
 */
package net.melmelor.ortalion.zulionerzy.screens;

/**
 * States of GameScreen's lifeline buttons: in place, sliding, or slid out.
 */
final class GameState {
	static final int IDLE = 0;
	static final int ANIMATING = 1;
	static final int SHIFTED = 2;
	static final int RESULT = SHIFTED;
}
