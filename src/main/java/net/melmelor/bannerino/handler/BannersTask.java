/*
 * Carries parsed banners from the network callback to Bannerino.onBanners, which runs on the
 * render thread.
 */
package net.melmelor.bannerino.handler;

import net.melmelor.bannerino.response.Banner;

final class BannersTask implements Runnable {
    private final GetRequest owner;
    private final Banner[] banners;

    BannersTask(GetRequest owner, Banner[] banners) {
        this.owner = owner;
        this.banners = banners;
    }

    @Override
    public final void run() {
        owner.app.onBanners(banners);
    }
}
