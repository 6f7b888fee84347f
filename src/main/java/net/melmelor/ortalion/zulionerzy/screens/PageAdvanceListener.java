package net.melmelor.ortalion.zulionerzy.screens;

final class PageAdvanceListener extends com.badlogic.gdx.e.a.c.b {

   final HistoryScreen owner;

   PageAdvanceListener(HistoryScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void a(com.badlogic.gdx.e.a.f event, float x, float y) {
      super.a(event, x, y);

      // Clears the title text, then sends pages[0] toward x = -640 over 0.75 s.
      owner.title.a("");
      owner.pages[0].b();
      owner.pages[0].a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(-640, 0,
            0.75F, com.badlogic.gdx.math.d.e)));

      owner.pages[1].b();
      final com.badlogic.gdx.e.a.b.b page = owner.pages[1];
      // The 0.75 s delay matches pages[0]'s move, so pages[1] is shown and moved in only after it.
      final com.badlogic.gdx.e.a.a.c delay = com.badlogic.gdx.e.a.a.a
            .b(0.75F);
      final com.badlogic.gdx.e.a.a.o show = com.badlogic.gdx.e.a.a.a.a(true);
      final com.badlogic.gdx.e.a.a.f move = com.badlogic.gdx.e.a.a.a.a(0, 0,
            0.75F,
            com.badlogic.gdx.math.d.K);
      final com.badlogic.gdx.e.a.a.k next = com.badlogic.gdx.e.a.a.a
            .a(new GameScreenTask(
                  this));
      // The steps run in the order they are added. GameScreenTask must stay last so it runs after
      // pages[1] arrives.
      final com.badlogic.gdx.e.a.a.m sequence = (com.badlogic.gdx.e.a.a.m) com.badlogic.gdx.e.a.a.a
            .a(com.badlogic.gdx.e.a.a.m.class);
      sequence.a(delay);
      sequence.a(show);
      sequence.a(move);
      sequence.a(next);
      page.a(sequence);
   }
}
