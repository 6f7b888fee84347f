/*
 * Runnable that sets the title of the screen reached through its TotalDefeatStepOne to fixed text.
 */
package net.melmelor.ortalion.zulionerzy.screens;

final class TotalDefeatScreenTask implements Runnable{
	final TotalDefeatStepOne step;
	TotalDefeatScreenTask(TotalDefeatStepOne s){
		step=s;
	}
	@Override
	public final void run() {
		step.screen.title.setText("Ekran porażki totalnej");
	}
}
