package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.e.a.b.ab;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.ao;
import com.badlogic.gdx.utils.bo;

import net.melmelor.ortalion.zulionerzy.animation.Animation;

/**
 * Draws the current frame of an {@link Animation}, fitted into the actor's bounds.
 */
public final class FaceActor extends ab {
    // Alignment bits: 1 center, 2 top, 4 bottom, 8 left, 16 right.
    private int align = 1;
    private com.badlogic.gdx.graphics.g2d.TextureRegion region;
    private float fittedWidth;
    private float fittedHeight;
    private float offsetX;
    private float offsetY;
    private bo scaling;

    /**
     * Accumulated animation time.
     */
    public float stateTime;
    private Animation animation;

    /**
     * The current frame's size is the initial size; with no animation it is 0 by 0.
     */
    private FaceActor(Animation animation, bo scaling) {
        if (animation != null) {
            if (this.animation != animation) {
                D();
                this.animation = animation;
            }
        } else {
            if (z() != 0 || A() != 0) {
                D();
            }
            this.animation = animation;
        }

        this.scaling = scaling;

        align = 1;

        // z() and A() return the current frame's width and height, or 0 when there is no
        // animation.
        c(z());
        d(A());
    }

    public FaceActor() {
        this(null);
    }

    public FaceActor(Animation animation) {
        this(animation, bo.stretch);
    }

    @Override
    public void a(a batch, float parentAlpha) {
        f_();
        com.badlogic.gdx.graphics.Color c = t();
        // The tint is the actor color with its alpha multiplied by parentAlpha.
        batch.a(c.r, c.g, c.b, c.a * parentAlpha);

        float x = h();
        float y = i();
        float scaleX = p();
        float scaleY = q();

        if (animation != null) {
            // The frame is looked up again on every draw, so a change to stateTime shows on the
            // next draw.
            region = animation.getRegion(stateTime);

            float rotation = s();
            // The plain draw is used only when there is no scale and no rotation. Otherwise the
            // transformed draw is needed.
            if (scaleX == 1 && scaleY == 1 && rotation == 0) {
                batch.a(region, x + offsetX, y + offsetY, fittedWidth, fittedHeight);
            } else {
                batch.a(region, x + offsetX, y + offsetY, n() - offsetX, o() - offsetY,
                        fittedWidth, fittedHeight, scaleX, scaleY, rotation);
            }
        }
    }

    /**
     * Fits the frame into the actor bounds using the scaling mode, then places it by the align
     * bits. Left wins over right, and top wins over bottom. For example, width 100 with fitted
     * width 60 and centered gives offsetX 20.
     */
    @Override
    public void v() {
        if (animation != null) {
            float regionWidth = animation.getFirstRegion().getRegionWidth();
            float regionHeight = animation.getFirstRegion().getRegionHeight();
            float width = k();
            float height = l();

            // Uses the frame size and not the actor size, so stretch fills the bounds and other
            // modes keep the frame's proportions.
            com.badlogic.gdx.math.ao size = scaling.a(regionWidth, regionHeight, width, height);
            fittedWidth = size.x;
            fittedHeight = size.y;

            // With the default align 1 neither side bit is set, so both axes are centered.
            if ((align & 8) != 0) {
                offsetX = 0;
            } else if ((align & 0x10) != 0) {
                offsetX = width - fittedWidth;
            } else {
                offsetX = width / 2 - fittedWidth / 2;
            }

            if ((align & 2) != 0) {
                offsetY = height - fittedHeight;
            } else if ((align & 4) != 0) {
                offsetY = 0;
            } else {
                offsetY = height / 2 - fittedHeight / 2;
            }
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // stateTime only grows here and is never reset by this class.
        stateTime += delta;
    }

    @Override
    public float c_() {
        return 0;
    }

    @Override
    public float d_() {
        return 0;
    }

    /**
     * Frame width, or 0 with no animation.
     */
    @Override
    public float z() {
        return animation != null ? animation.getFirstRegion().getRegionWidth() : 0;
    }

    @Override
    public float A() {
        return animation != null ? animation.getFirstRegion().getRegionHeight() : 0;
    }
}
