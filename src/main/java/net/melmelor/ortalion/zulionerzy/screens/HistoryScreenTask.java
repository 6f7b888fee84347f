package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

final class HistoryScreenTask implements Runnable{
	final HistoryStepOne step;
	HistoryScreenTask(HistoryStepOne s){
		step=s;
	}
	@Override
	public final void run() {
		// The title style and alignment are changed before the text is set.
		step.screen.titleStyle.fontColor=Color.BLACK;
		step.screen.title.setAlignment(Align.bottomLeft);
		step.screen.title.setText("Historyczny szkic grafiki");
	}
}
