/*
 * Wraps one banner's texture in a scene2d Image and runs its time on the stage. layout builds a
 * show sequence that places the image, plays the entry animation and reenables touches. For a
 * positive lifetime, the sequence then plays the exit and notifies the manager. Touches are mapped
 * to the banner's clickable areas, and dismiss cuts the exit short and passes on any replacement.
 */
package net.melmelor.bannerino.view;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import net.melmelor.bannerino.response.Area;
import net.melmelor.bannerino.response.Banner;

final class BannerView {

    final BannerManager manager;

    /**
     * Set while the image is entering or leaving, so clicks during those animations are dropped.
     */
    public boolean ignoreTouches = false;
    public Image image;
    public Banner banner;

    /**
     * Pixmap height, used to flip touch y.
     */
    public int height;

    public Action showAction;
    public Action hideAction;

    public BannerView(Banner b, Texture texture, BannerManager manager) {
        banner = b;
        image = new Image(texture);
        this.manager = manager;

        // Requires the banner's pixmap to be loaded.
        height = banner.pixmap.getHeight();

        image.addListener(new HitListener(this));

        layout();
    }

    public final void show(Stage stage) {
        // Cleared by ReenableTask once the show animation has run.
        ignoreTouches = true;
        layout();
        stage.addActor(image);
    }

    private void layout() {
        // Drops the sequence from any earlier layout so that two never run at once.
        image.clearActions();

        // The off-screen start and end points of a slide; FADE and INSTANT leave them at the
        // banner's own position.
        int targetX = banner.x;
        int targetY = banner.y;

        action:
        {
            switch (banner.animation) {
                case LEFT:
                    targetX = -banner.pixmap.getWidth();
                    break;
                case RIGHT:
                    targetX = 640;
                    break;
                case TOP:
                    targetY = 480;
                    break;
                case BOTTOM:
                    targetY = -banner.pixmap.getHeight();
                    break;
            }

            showAction = null;
            hideAction = null;

            if (banner.animation == Banner.Animation.FADE) {
                image.setVisible(false);
                // Starts hidden and fully transparent so nothing shows before the sequence begins.
                image.setColor(1f, 1f, 1f, 0f);

                showAction =
                        Actions.sequence(
                                Actions.alpha(0f, 0f),
                                Actions.visible(true),
                                Actions.alpha(1f, banner.animationSpeed)
                        );

                hideAction = Actions.alpha(0f, banner.animationSpeed);

                // Skips the slide and instant setup below.
                break action;
            }

            image.setVisible(true);

            if (banner.animation != Banner.Animation.INSTANT) {
                showAction = Actions.moveTo(
                        banner.x,
                        banner.y,
                        banner.animationSpeed,
                        Interpolation.fade);

                hideAction = Actions.moveTo(
                        targetX,
                        targetY,
                        banner.animationSpeed,
                        Interpolation.fade);
            } else {
                showAction = Actions.visible(true);
                hideAction = Actions.visible(false);
            }
        }

        SequenceAction show = new SequenceAction();

        // Jumps to the start point instantly, before the entry animation.
        show.addAction(Actions.moveTo(targetX, targetY, 0f, null));
        show.addAction(showAction);
        show.addAction(Actions.run(new ReenableTask(this)));

        // A lifetime of zero or less keeps the banner up until it is dismissed.
        if (banner.lifetime > 0f) {
            show.addAction(Actions.delay(banner.lifetime));
            show.addAction(hideAction);
            show.addAction(Actions.visible(false));
            show.addAction(Actions.run(new RemoveTask(this)));
        }

        image.addAction(show);
    }

    public final void handleTouch(float x, float y) {
        if (!ignoreTouches) {
            // scene2d y grows upward, so flipping against the height matches areas measured from
            // the top. Example: height 100 and y 30 give 70.
            y = height - y;
            for (Area area : banner.areas) {
                boolean inx = x >= area.x && x <= area.x + area.w;
                boolean iny = y >= area.y && y <= area.y + area.h;

                if (inx && iny) {
                    // Every area containing the point is handled, so overlapping areas each report
                    // a click.
                    if (banner.dismissOnClick) {
                        dismiss(null);
                    }
                    manager.onClick(area);
                }
            }
        }
    }

    /**
     * The hide duration is cut to at most 0.1 s. Once hidden, DismissedTask posts ReplaceRunnable,
     * which removes the view and shows b if it is not null.
     */
    public final void dismiss(final Banner b) {
        try {
            TemporalAction fade = (TemporalAction)hideAction;
            // Example: a duration of 0.5 becomes 0.1, while 0.05 stays 0.05.
            fade.setDuration(fade.getDuration() < 0.1f ? fade.getDuration() : 0.1f);
        } catch (ClassCastException ex) {
            // Only timed actions have a duration to shorten.
        }

        ignoreTouches = true;
        // Clears the running show sequence, including any pending lifetime delay, before hiding.
        image.clearActions();
        image.addAction(Actions.sequence(
                hideAction,
                Actions.visible(false),
                Actions.run(new DismissedTask(this, b))
        ));
    }
}
