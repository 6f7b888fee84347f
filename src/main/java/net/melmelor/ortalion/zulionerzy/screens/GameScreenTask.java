/*
 * Runnable that sets the owner's title, reached through its PageAdvanceListener, to fixed text.
 */
package net.melmelor.ortalion.zulionerzy.screens;

final class GameScreenTask implements Runnable{
	final PageAdvanceListener step;
	GameScreenTask(PageAdvanceListener s){
		step=s;
	}
	@Override
	public final void run() {
		step.owner.title.setText("Główny ekran gry");
	}
}
