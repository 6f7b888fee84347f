/*
 * Records a Facebook click event, then tries to open the page through an app URL scheme. When that
 * openUrl call returns false it falls back to a web page, using the full site on desktop and the
 * touch site on every other application type; the fallback's return value is not checked.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class FacebookListener implements ResultCallback {
	final MainMenuScreen menu;
	FacebookListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		net.melmelor.ortalion.engine.platform.PlatformHandler platform = net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance();
		platform.trackEvent("Misc click", "Facebook", net.melmelor.ortalion.engine.platform.GameServices.EMPTY, -1L);
		if (!platform.openUrl("fb://page/100000000000000")) {
			// choose the page variant by application type
			if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
				platform.openUrl("http://facebook.com/ExampleFanPage");
			} else {
				platform.openUrl("http://touch.facebook.com/pages/x/100000000000000");
			}
		}
	}
}
