package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Starts a new game on every click.
 */
final class ResetClickListener extends ClickListener {
   final GameScreen owner;

   ResetClickListener(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      GameScreen.toggleLifelineButtons(owner);
   }
}
