/*
 * Turns a drag on the music slider into the music volume, but only while the menu shows its
 * options panel.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class MusicVolumeListener implements ResultCallback {
	final MainMenuScreen menu;
	
	MusicVolumeListener(MainMenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onResult(ZulionerzyGame game, int pointer) {
		if(menu.state == MenuState.OPTIONS) {
			// A pointer at 200 gives 40 / 160 = 0.25. Values outside 160 to 320 clamp to 0 or 1,
			// so the stored volume stays in that range.
			float volume = (pointer - 160) / 160f;
			
			if(volume < 0) {
				volume = 0;
			} else if(volume > 1) {
				volume = 1;
			}
			
			game.getPreferences().setMusicVolume(volume);
		}
	}
}
