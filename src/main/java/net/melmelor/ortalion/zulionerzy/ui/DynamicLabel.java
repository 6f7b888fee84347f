package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.e.a.b.c;
import com.badlogic.gdx.e.a.b.d;
import com.badlogic.gdx.graphics.g2d.a;

/**
 * Label whose text is taken from a {@link TextSource} before each draw.
 */
public final class DynamicLabel extends c {
    private TextSource textSource;

    public DynamicLabel(TextSource textSource, CharSequence text, d style) {
        super(text, style);
        this.textSource = textSource;
    }

    @Override
    public void a(a batch, float parentAlpha) {
        // The source is queried on every draw, so the text follows it frame by frame.
        a(textSource.getText());
        super.a(batch, parentAlpha);
    }
}
