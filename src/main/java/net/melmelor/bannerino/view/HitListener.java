/*
 * Forwards scene2d clicks on a banner image, in local coordinates, to BannerView.handleTouch.
 */
package net.melmelor.bannerino.view;

final class HitListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    private final BannerView view;

    HitListener(BannerView view) {
        this.view = view;
    }

    @Override
    public final void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        view.handleTouch(x, y);
    }
}
