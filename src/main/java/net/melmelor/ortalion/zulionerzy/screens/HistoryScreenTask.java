package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.Color;

final class HistoryScreenTask implements Runnable{
	final HistoryStepOne step;
	HistoryScreenTask(HistoryStepOne s){
		step=s;
	}
	@Override
	public final void run() {
		// The skin and title are changed before the text is set.
		step.screen.skin.fontColor=Color.BLACK;
		step.screen.title.setAlignment(12);
		step.screen.title.setText("Historyczny szkic grafiki");
	}
}
