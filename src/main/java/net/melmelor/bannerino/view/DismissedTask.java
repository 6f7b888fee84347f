/*
 * Holds the dismissed view and an optional replacement banner. Running it only posts a
 * ReplaceRunnable, so the swap happens on the application thread at a later frame.
 */
package net.melmelor.bannerino.view;

import net.melmelor.bannerino.response.Banner;

/**
 * Queued at the end of a dismiss. The removal itself is left to ReplaceRunnable.
 */
final class DismissedTask implements Runnable {
    final BannerView view;
    final Banner banner;

    DismissedTask(BannerView view, Banner banner) {
        this.view = view;
        this.banner = banner;
    }

    @Override
    public final void run() {
        com.badlogic.gdx.Gdx.app.postRunnable(new ReplaceRunnable(this));
    }
}
