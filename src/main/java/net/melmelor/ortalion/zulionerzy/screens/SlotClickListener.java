/*
 * Click listener for one lifeline slot. Every click resets toggleFlag to 0, and the slot's
 * lifeline is disabled and activated only when no answer is checked.
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SlotClickListener extends ClickListener {
   final GameScreen owner;

   final int slotIndex;

   SlotClickListener(GameScreen owner, int slotIndex) {
      this.owner = owner;
      this.slotIndex = slotIndex;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      owner.toggleFlag = 0;
      // An index of -1 means no answer is picked. Both conditions must hold; otherwise the click
      // only resets the flag.
      if (owner.checkedState.index == -1
            && owner.lifelineActions[slotIndex].isAvailable()) {
         GameScreen.disableLifeline(owner, slotIndex);
         owner.lifelineActions[slotIndex].activate();
      }
   }
}
