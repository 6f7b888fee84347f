/*
 * Draws the frame of an animation chosen by stateTime, which act advances by each delta, so the
 * face plays as the stage acts. The preferred size is the first frame's size. layout fits that
 * size into the actor's bounds with the Scaling and centers it, then stores the fitted size and
 * the offsets that draw uses. draw calls validate first, so a pending layout runs before any frame
 * is drawn.
 */
package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import net.melmelor.ortalion.zulionerzy.animation.Animation;

/**
 * Draws the current frame of an {@link Animation}, fitted into the actor's bounds.
 */
public final class FaceActor extends Widget {
    private int align = Align.center;
    private com.badlogic.gdx.graphics.g2d.TextureRegion region;
    private float fittedWidth;
    private float fittedHeight;
    private float offsetX;
    private float offsetY;
    private Scaling scaling;

    /**
     * Accumulated animation time.
     */
    public float stateTime;
    private Animation animation;

    /**
     * Invalidating the hierarchy makes parents query the new preferred size; the actor is then
     * sized to that preferred size, or to 0×0 with no animation.
     */
    private FaceActor(Animation animation, Scaling scaling) {
        if (animation != null) {
            if (this.animation != animation) {
                invalidateHierarchy();
                this.animation = animation;
            }
        } else {
            if (getPrefWidth() != 0 || getPrefHeight() != 0) {
                invalidateHierarchy();
            }
            this.animation = animation;
        }

        this.scaling = scaling;

        align = Align.center;

        // getPrefWidth() and getPrefHeight() return the current frame's width and height, or 0 when there is no
        // animation.
        setWidth(getPrefWidth());
        setHeight(getPrefHeight());
    }

    public FaceActor() {
        this(null);
    }

    public FaceActor(Animation animation) {
        // With stretch the fitted size always equals the actor's bounds, so both offsets come out
        // 0; a 100×80 frame in a 200×100 actor is drawn at 200×100.
        this(animation, Scaling.stretch);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();
        com.badlogic.gdx.graphics.Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

        float x = getX();
        float y = getY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();

        if (animation != null) {
            // Every frame is drawn at the fitted size worked out from the first region.
            region = animation.getRegion(stateTime);

            float rotation = getRotation();
            if (scaleX == 1 && scaleY == 1 && rotation == 0) {
                batch.draw(region, x + offsetX, y + offsetY, fittedWidth, fittedHeight);
            } else {
                // The origin is given relative to the drawn rectangle, so subtracting the offsets
                // keeps scaling and rotation pivoting about the actor's own origin.
                batch.draw(region, x + offsetX, y + offsetY, getOriginX() - offsetX, getOriginY() - offsetY,
                        fittedWidth, fittedHeight, scaleX, scaleY, rotation);
            }
        }
    }

    @Override
    public void layout() {
        if (animation != null) {
            float regionWidth = animation.getFirstRegion().getRegionWidth();
            float regionHeight = animation.getFirstRegion().getRegionHeight();
            float width = getWidth();
            float height = getHeight();

            com.badlogic.gdx.math.Vector2 size = scaling.apply(regionWidth, regionHeight, width, height);
            fittedWidth = size.x;
            fittedHeight = size.y;

            // With the default Align.center neither side bit is set, so both axes are centered.
            if ((align & Align.left) != 0) {
                offsetX = 0;
            } else if ((align & Align.right) != 0) {
                offsetX = width - fittedWidth;
            } else {
                offsetX = width / 2 - fittedWidth / 2;
            }

            if ((align & Align.top) != 0) {
                offsetY = height - fittedHeight;
            } else if ((align & Align.bottom) != 0) {
                offsetY = 0;
            } else {
                offsetY = height / 2 - fittedHeight / 2;
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // stateTime only grows here; it is public and can be set from outside.
        stateTime += delta;
    }

    /**
     * A zero minimum lets a parent layout shrink the actor fully.
     */
    @Override
    public float getMinWidth() {
        return 0;
    }

    @Override
    public float getMinHeight() {
        return 0;
    }

    @Override
    public float getPrefWidth() {
        return animation != null ? animation.getFirstRegion().getRegionWidth() : 0;
    }

    @Override
    public float getPrefHeight() {
        return animation != null ? animation.getFirstRegion().getRegionHeight() : 0;
    }
}
