/*
 * Handles banner actions by sending an analytics event labelled with where the player is, then
 * opening the banner's URL when it has one.
 */
package net.melmelor.ortalion.zulionerzy;

import net.melmelor.bannerino.view.ActionListener;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

final class BannerListener implements ActionListener {
	final ZulionerzyGame game;

	BannerListener(ZulionerzyGame game) {
		this.game = game;
	}
	
	@Override
	public final void onAction(long id, String state, String url) {
		String label = null;
		
		// On the game screen the label is the current answer set's text; on any other screen it is
		// the enum name, for example MENU.
		switch (game.currentScreen) {
		case GAME:
			GameScreen screen2 = (GameScreen)game.getScreen(Screen.GAME);
			label= screen2.getCurrentAnswerSet().getText();
			
			break;
		default:
			label = game.currentScreen.toString();
			break;
		}
		
		game.platform.trackEvent("Bannerino", state, label, id);
		
		if(url != null) {
			game.getPlatform().openUrl(url);
		}
		
	}
}
