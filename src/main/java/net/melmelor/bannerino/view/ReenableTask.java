package net.melmelor.bannerino.view;

/**
 * Clears ignoreTouches so the banner accepts touches once its show animation has finished.
 */
final class ReenableTask implements Runnable {
    private final BannerView view;

    ReenableTask(BannerView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.ignoreTouches = false;
    }
}
