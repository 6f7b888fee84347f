/*
 * Runnable that sets the title of the screen reached through its VictoryStepOne to a fixed text.
 */
package net.melmelor.ortalion.zulionerzy.screens;

final class AbsoluteVictoryScreenTask implements Runnable{
	final VictoryStepOne step;
	AbsoluteVictoryScreenTask(VictoryStepOne s){
		step=s;
	}
	@Override
	public final void run() {
		step.screen.title.setText("Ekran zwycięstwa absolutnego");
	}
}
