/*
 * Click handler for a HistoryScreen that empties the title, slides page 1 out to x -640 and page 2
 * in to the origin, and sets the title through a TotalDefeatScreenTask.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Ao clicar, tira a página atual da tela e faz entrar a página da derrota total.
final class TotalDefeatStepOne extends ClickListener{
	final HistoryScreen screen;
	TotalDefeatStepOne(HistoryScreen s){
	screen=s;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Emptying the title first means no stale caption is visible while the pages move for 0.75
		// seconds.
		screen.title.setText("");
		// Clearing actions first cancels an unfinished slide, so repeated clicks restart the moves
		// rather than stacking them.
		screen.pages[1].clearActions();
		screen.pages[1].addAction(Actions.moveTo(-640,0,0.75f,Interpolation.fade));
		screen.pages[2].clearActions();
		// The run action comes last in the sequence, so the new title appears only after page 2
		// reaches the origin.
		screen.pages[2].addAction(Actions.sequence(Actions.visible(true),Actions.moveTo(0,0,0.75f,Interpolation.swing),Actions.run(new TotalDefeatScreenTask(this))));
	}
}
