package net.melmelor.bannerino.view;

import com.badlogic.gdx.e.a.a.m;
import com.badlogic.gdx.e.a.a.n;
import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.graphics.s;

import net.melmelor.bannerino.response.Area;
import net.melmelor.bannerino.response.Banner;

final class BannerView {

    final BannerManager manager;

    public boolean dismissed = false;
    public com.badlogic.gdx.e.a.b.b stage;
    public Banner banner;

    public int height;

    public a_2 showAction;
    public a_2 hideAction;

    public BannerView(Banner b, s texture, BannerManager manager) {
        banner = b;
        stage = new com.badlogic.gdx.e.a.b.b(texture);
        this.manager = manager;

        height = banner.pixmap.c();

        stage.a(new HitListener(this));

        layout();
    }

    /**
     * Touches are ignored from here until ReenableTask runs after the show animation.
     */
    public final void show(com.badlogic.gdx.e.a.j stage) {
        dismissed = true;
        layout();
        stage.a(this.stage);
    }

    private void layout() {
        stage.b();

        int targetX = banner.x;
        int targetY = banner.y;

        // Start and end point for each direction lie beyond the 640 by 480 area. FADE and INSTANT
        // keep the banner's own position. FADE leaves the block early so no slide actions are set
        // up.
        action:
        {
            switch (banner.animation) {
                case LEFT:
                    targetX = -banner.pixmap.b();
                    break;
                case RIGHT:
                    targetX = 640;
                    break;
                case TOP:
                    targetY = 480;
                    break;
                case BOTTOM:
                    targetY = -banner.pixmap.c();
                    break;
            }

            showAction = null;
            hideAction = null;

            if (banner.animation == Banner.Animation.FADE) {
                stage.a(false);
                stage.f(0f);

                showAction =
                        com.badlogic.gdx.e.a.a.a.a(
                                com.badlogic.gdx.e.a.a.a.a(0f, 0f),
                                com.badlogic.gdx.e.a.a.a.a(true),
                                com.badlogic.gdx.e.a.a.a.a(1f, banner.animationSpeed)
                        );

                hideAction = com.badlogic.gdx.e.a.a.a.a(0f, banner.animationSpeed);

                break action;
            }

            stage.a(true);

            if (banner.animation != Banner.Animation.INSTANT) {
                showAction = com.badlogic.gdx.e.a.a.a.a(
                        banner.x,
                        banner.y,
                        banner.animationSpeed,
                        com.badlogic.gdx.math.d.e);

                hideAction = com.badlogic.gdx.e.a.a.a.a(
                        targetX,
                        targetY,
                        banner.animationSpeed,
                        com.badlogic.gdx.math.d.e);
            } else {
                showAction = com.badlogic.gdx.e.a.a.a.a(true);
                hideAction = com.badlogic.gdx.e.a.a.a.a(false);
            }
        }

        // Order: jump to the start point, play showAction, then allow touches again. With a
        // lifetime above 0 the banner waits, hides and reports itself hidden. Otherwise it stays
        // until dismissed.
        m show = new m();

        show.a(com.badlogic.gdx.e.a.a.a.a(targetX, targetY, 0f, null));
        show.a(showAction);
        show.a(com.badlogic.gdx.e.a.a.a.a(new ReenableTask(this)));

        if (banner.lifetime > 0f) {
            show.a(com.badlogic.gdx.e.a.a.a.b(banner.lifetime));
            show.a(hideAction);
            show.a(com.badlogic.gdx.e.a.a.a.a(false));
            show.a(com.badlogic.gdx.e.a.a.a.a(new RemoveTask(this)));
        }

        stage.a(show);
    }

    /**
     * y is measured from the opposite edge before testing areas. With height 100, a touch at y 30
     * is tested as 70. Area bounds include both edges, and every matching area fires.
     */
    public final void handleTouch(float x, float y) {
        if (!dismissed) {
            y = height - y;
            for (Area area : banner.areas) {
                boolean inx = x >= area.x && x <= area.x + area.w;
                boolean iny = y >= area.y && y <= area.y + area.h;

                if (inx && iny) {
                    if (banner.dismissOnClick) {
                        dismiss(null);
                    }
                    manager.onClick(area);
                }
            }
        }
    }

    /**
     * The hide duration is cut to at most 0.1 s. Once hidden, ClickTask removes the view and shows
     * b if it is not null.
     */
    public final void dismiss(final Banner b) {
        try {
            n fade = (n)hideAction;
            fade.e(fade.e() < 0.1f ? fade.e() : 0.1f);
        } catch (ClassCastException ex) {
            // Only timed actions have a duration to shorten.
        }

        dismissed = true;
        stage.b();
        stage.a(com.badlogic.gdx.e.a.a.a.a(
                hideAction,
                com.badlogic.gdx.e.a.a.a.a(false),
                com.badlogic.gdx.e.a.a.a.a(new ClickTask(this, b))
        ));
    }
}
