/*
 * Click handler on the first history page. It clears the title and slides page 0 out to the left
 * over 0.75 s. Page 1 waits the same 0.75 s, then becomes visible, swings from its left position
 * to (0,0) and finally runs a GameScreenTask. The two moves therefore happen one after the other.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PageAdvanceListener extends ClickListener {

   final HistoryScreen owner;

   PageAdvanceListener(HistoryScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);

      owner.title.setText("");
      // Clearing the actions first means a repeated click restarts the slide from wherever the
      // page is now, instead of stacking moves.
      owner.pages[0].clearActions();
      owner.pages[0].addAction(Actions.sequence(Actions.moveTo(-640, 0,
            0.75F, Interpolation.fade)));

      owner.pages[1].clearActions();
      final Image page = owner.pages[1];
      // Matches page 0's slide time, so page 1 appears only after page 0 has left.
      final DelayAction delay = Actions
            .delay(0.75F);
      final VisibleAction show = Actions.visible(true);
      final MoveToAction move = Actions.moveTo(0, 0,
            0.75F,
            Interpolation.swing);
      final RunnableAction next = Actions
            .run(new GameScreenTask(
                  this));
      // The pooled SequenceAction runs delay, show, move and the task strictly in the order they
      // are added below.
      final SequenceAction sequence = Actions
            .action(SequenceAction.class);
      sequence.addAction(delay);
      sequence.addAction(show);
      sequence.addAction(move);
      sequence.addAction(next);
      page.addAction(sequence);
   }
}
