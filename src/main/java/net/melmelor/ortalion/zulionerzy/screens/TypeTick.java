package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.utils.ca;

final class TypeTick extends com.badlogic.gdx.e.a.c.b {
   final HistoryScreen owner;

   TypeTick(HistoryScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void a(com.badlogic.gdx.e.a.f event, float x, float y) {
      // While text is pending, a click passes the remaining count at a 0.01 step. For example, 200
      // characters with 50 shown passes 150.
      if (owner.charIndex < HistoryScreen.HISTORY_TEXT
            .length()) {
         owner.typewriter.a();
         ca
               .b(
                     owner.typewriter,
                     0.0F,
                     0.01F,
                     HistoryScreen.HISTORY_TEXT
                           .length() - owner.charIndex);
         return;
      } else {
         // Once the whole text is shown, a further click gives the title and pages[0] their
         // closing actions, ending in ShowMenuTask.
         owner.title
               .a(com.badlogic.gdx.e.a.a.a.a(0.0F, 0.3F));
         owner.pages[0].f(0.0F);
         owner.pages[0]
               .a(
                     com.badlogic.gdx.e.a.a.a.a(
                           com.badlogic.gdx.e.a.a.a.a(true),
                           com.badlogic.gdx.e.a.a.a.a(1.0F,
                                 1.0F),
                           com.badlogic.gdx.e.a.a.a
                                 .a(new ShowMenuTask(
                                       this))));
      }
   }
}
