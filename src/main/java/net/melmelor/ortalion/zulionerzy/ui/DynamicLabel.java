package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Label whose text is taken from a {@link TextSource} before each draw.
 */
public final class DynamicLabel extends Label {
    private TextSource textSource;

    public DynamicLabel(TextSource textSource, CharSequence text, LabelStyle style) {
        super(text, style);
        this.textSource = textSource;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The source is queried on every draw, so the text follows it frame by frame.
        setText(textSource.getText());
        super.draw(batch, parentAlpha);
    }
}
