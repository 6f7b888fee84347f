/*
 * Click handler on the history title. While typing is unfinished, a click speeds it up. Once
 * typing is done, a click fades the title out, fades page 0 in and then runs ShowMenuTask.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

final class TypeTick extends ClickListener {
   final HistoryScreen owner;

   TypeTick(HistoryScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if (owner.charIndex < HistoryScreen.HISTORY_TEXT
            .length()) {
         // Reschedules the shared task with no delay at 0.01 s for the characters still left. For
         // example, with charIndex at 50 of 200 it schedules 150 repeats.
         owner.typewriter.cancel();
         Timer
               .schedule(
                     owner.typewriter,
                     0.0F,
                     0.01F,
                     HistoryScreen.HISTORY_TEXT
                           .length() - owner.charIndex);
      } else {
         owner.title
               .addAction(Actions.alpha(0.0F, 0.3F));
         // Setting alpha to 0 first means the alpha action fades page 0 from invisible to opaque
         // over 1 s after it is made visible.
         owner.pages[0].setColor(1f, 1f, 1f, 0.0F);
         owner.pages[0]
               .addAction(
                     Actions.sequence(
                           Actions.visible(true),
                           Actions.alpha(1.0F,
                                 1.0F),
                           Actions
                                 .run(new ShowMenuTask(
                                       this))));
      }
   }
}
