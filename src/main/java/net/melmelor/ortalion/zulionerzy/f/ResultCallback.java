/*
 * Callback that hands an integer result back along with the ZulionerzyGame instance.
 */
package net.melmelor.ortalion.zulionerzy.f;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;

public interface ResultCallback {
    public void onResult(final ZulionerzyGame game, final int result);
}
