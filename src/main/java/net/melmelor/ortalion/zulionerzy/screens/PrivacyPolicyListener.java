package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class PrivacyPolicyListener implements ResultCallback {
	final MainMenuScreen menu;
	PrivacyPolicyListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Only acts while the menu is in OPTIONS; a tap in any other state does nothing.
		if (this.menu.state == MenuState.OPTIONS)
			net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance().openUrl("http://www.game.example/polityka-prywatnosci.html");
	}
}
