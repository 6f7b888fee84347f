package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.b;

final class HistoryScreenTask implements Runnable{
	final HistoryStepOne step;
	HistoryScreenTask(HistoryStepOne s){
		step=s;
	}
	@Override
	public final void run() {
		// The skin and title are changed before the text is set.
		step.screen.skin.b=b.b;
		step.screen.title.d(12);
		step.screen.title.a("Historyczny szkic grafiki");
	}
}
