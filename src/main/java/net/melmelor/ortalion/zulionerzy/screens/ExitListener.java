package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.Gdx;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

final class ExitListener implements ResultCallback {
   final GameScreen owner;

   ExitListener(GameScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(ZulionerzyGame game, int option) {
      // The back action is wrapped in GameBackTask and handed off rather than run inside this
      // callback.
      Gdx.app.postRunnable(new GameBackTask(this));
   }
}
