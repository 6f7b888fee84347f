package net.melmelor.ortalion.zulionerzy.screens;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class FuelListener implements ResultCallback{
	final CreditsScreen screen;
	FuelListener(CreditsScreen screen){
		this.screen=screen;
	}
	/**
	 * Multiplica o combustível pelo fator enquanto ele não passa do limite; caso contrário, volta ao menu.
	 */
	@Override
	public final void onResult(ZulionerzyGame game, int value) {
		// The limit is 90% of 75 times fuelFactor. With a factor of 2, fuel up to 135 is
		// multiplied, and above that the game returns to the menu.
		if (screen.fuel <= (75 * screen.fuelFactor)*0.9f) 
			screen.fuel=screen.fuel * screen.fuelFactor;
		else 
			game.showScreen(Screen.MENU);	
	}
}
