/*
 * Runnable that ends the history intro: it makes the title opaque, stops it from taking touches,
 * aligns it top-left and sets its text to "Menu".
 */
package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

final class ShowMenuTask implements Runnable {
   final TypeTick owner;

   ShowMenuTask(TypeTick owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      owner.owner.title.setColor(1f, 1f, 1f, 1.0F);
      owner.owner.title.setTouchable(Touchable.disabled);
      owner.owner.title.setAlignment(Align.topLeft);
      owner.owner.title.setText("Menu");
   }
}
