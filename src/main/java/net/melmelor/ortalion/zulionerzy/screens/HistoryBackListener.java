/*
 * Scene2d click listener for the history screen's back control. super.clicked runs first, so
 * ClickListener's own handling is kept before onBack is called.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Ao clicar, aciona o retorno da tela de histórico.
final class HistoryBackListener extends ClickListener{
	final HistoryScreen screen;
	HistoryBackListener(HistoryScreen s){
	screen=s;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
	super.clicked(event, x, y);
	// Every click goes to onBack, and its result is ignored.
	screen.onBack();
	}	
}
