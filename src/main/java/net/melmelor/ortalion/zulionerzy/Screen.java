package net.melmelor.ortalion.zulionerzy;

/**
 * Keys for the screens map; INTRO is registered in create(), the rest in loadAssets.
 */
public enum Screen
{
	INTRO,
	MENU,
	GAME,
	KREDITZ,
	OUTRO,
	HISTORY,
	EASTER_EGG;
}
