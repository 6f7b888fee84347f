/*
 * Runs at the end of a timed banner's sequence to drop its view from the manager's shown set.
 */
package net.melmelor.bannerino.view;

final class RemoveTask implements Runnable {
    private final BannerView view;

    RemoveTask(BannerView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.manager.onViewHidden(view);
    }
}
