package net.melmelor.bannerino.view;

/**
 * Forwards every hit on the banner to BannerView.handleTouch.
 */
final class HitListener extends com.badlogic.gdx.e.a.c.b {
    private final BannerView view;

    HitListener(BannerView view) {
        this.view = view;
    }

    @Override
    public final void a(com.badlogic.gdx.e.a.f event, float x, float y) {
        view.handleTouch(x, y);
    }
}
