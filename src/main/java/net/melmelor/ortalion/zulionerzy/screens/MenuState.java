package net.melmelor.ortalion.zulionerzy.screens;

/**
 * States of MainMenuScreen. Each state goes by two names.
 */
final class MenuState {
	static final int MENU = 0;
	static final int MAIN = MENU;
	static final int OPTIONS = 1;
	static final int SETTINGS = OPTIONS;
	static final int SCORES = 2;
	static final int GAME_SERVICES = SCORES;
}
