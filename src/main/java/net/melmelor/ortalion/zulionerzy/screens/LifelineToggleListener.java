/*
 * Click adapter for the lifeline toggle. It makes the same static call with its owner as
 * LifelineToggleTask, so clicks and scheduled tasks share one path.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Slides the lifeline buttons out, or back in, when clicked.
 */
final class LifelineToggleListener extends ClickListener {
   final GameScreen owner;

   LifelineToggleListener(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      GameScreen.toggleLifelineButtons(owner);
   }
}
