/*
 * Int codes that the menu listeners compare against MainMenuScreen.state.
 */
package net.melmelor.ortalion.zulionerzy.screens;

/**
 * States of MainMenuScreen.
 */
final class MenuState {
	static final int MENU = 0;
	static final int OPTIONS = 1;
	static final int SCORES = 2;
}
