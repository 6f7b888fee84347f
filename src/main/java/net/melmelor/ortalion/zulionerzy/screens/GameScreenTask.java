package net.melmelor.ortalion.zulionerzy.screens;

final class GameScreenTask implements Runnable{
	/**
	 * Holds its step only to reach the screen's title.
	 */
	final GameScreenStepOne step;
	GameScreenTask(GameScreenStepOne s){
		step=s;
	}
	@Override
	public final void run() {
		step.screen.title.a("Główny ekran gry");
	}
}
