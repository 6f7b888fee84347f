/*
 * On a tap, puts a random entry of menu.insults into speechText and schedules ClearHeadListener to
 * clear it five seconds later.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.math.MathUtils;
import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class HeadClickListener implements ResultCallback {
	final MainMenuScreen menu;
	HeadClickListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	@Override
	public final void onResult(ZulionerzyGame game, int result) {
		// Only in MENU with menuLayer.getCurrentAnimation() null. insults needs at least one entry, because the
		// bound passed is length - 1.
		if ((this.menu.state == MenuState.MENU) && (this.menu.menuLayer.getCurrentAnimation() == null)) {
			// MathUtils.random(int) includes its bound, so with three insults random(2) returns 0,
			// 1 or 2 and every entry can be picked.
			this.menu.speechText = this.menu.insults[MathUtils.random(-1 + this.menu.insults.length)];
			// This method only ever sets active to true, so the event and achievement fire on the
			// first qualifying tap and later taps skip them.
			if (!this.menu.active) {
				game.getPlatform().trackEvent("Easter Egg", "Menu Żul Head", net.melmelor.ortalion.engine.platform.PlatformHandler.EMPTY, -1L);
				net.melmelor.ortalion.engine.platform.PlatformHandler.getInstance().unlockAchievement("Achievement - Stuknij się w łeb");
				this.menu.active = true;
			}
			// Each tap schedules another clear under Screen.MENU and key "ee", due at the menu's
			// elapsed time plus 5.
			game.getScheduler().schedule(Screen.MENU, "ee", this.menu.elapsed + 5.0F, new ClearHeadListener(this));
		}
	}
}
