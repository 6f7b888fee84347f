package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.e.a.b.ab;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.glutils.t;
import com.badlogic.gdx.graphics.glutils.u;
import com.badlogic.gdx.math.ao;

/**
 * Progress bar.
 */
public final class ProgressBar extends ab implements TextSource {
    private ao position = new ao(0, 0);
    private b fillColor = b.b;
    private b workColor = new b();
    private float borderWidth = 1;
    private String text = new String();
    private t shapes = new t();

    @Override
    public void a(a batch, float parentAlpha) {
        f_();

        // The shapes take the batch's projection on every draw, so they follow a resize or a camera move.
        shapes.a(batch.g());

        batch.b();

        // GL_BLEND
        com.badlogic.gdx.i.h.glEnable(3042);
        shapes.a(u.Filled);

        workColor.a(fillColor);
        // Alpha is replaced by parentAlpha, not multiplied, so the color's own alpha is ignored.
        ((com.badlogic.gdx.graphics.Color) workColor).a = parentAlpha;
        shapes.a(workColor);
        shapes.a(position.x, position.y, k() * p(), l() * q());

        workColor.a(t());
        ((com.badlogic.gdx.graphics.Color) workColor).a = parentAlpha;
        shapes.a(workColor);

        // The inner rectangle is inset by borderWidth on every side. It is skipped when the height
        // leaves nothing; for example, height 2 with border 1 gives 0. The width is not checked.
        float h = l() * q() - borderWidth * 2;
        if (h > 0) {
            shapes.a(
                    position.x + borderWidth,
                    position.y + borderWidth,
                    k() * p() - borderWidth * 2,
                    h
            );
        }

        shapes.e();
        batch.a();
    }

    public void thickenBorder() {
        // A border of 3 takes 6 from both the width and the height of the inner rectangle.
        borderWidth = 3;
    }

    @Override
    public void v() {
        super.v();
        b(position);
    }

    @Override
    public CharSequence getText() {
        // Integer part of q() followed by a percent sign; for example, 42.7 gives "42%".
        text = String.format("%d%%", (int) q());
        return text;
    }
}
