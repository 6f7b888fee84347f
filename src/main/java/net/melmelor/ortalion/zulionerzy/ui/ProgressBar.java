/*
 * Draws a filled bar with its own ShapeRenderer: an outer rectangle in the border colour, then an
 * inner one in the actor's colour, inset by borderWidth on every side. layout converts the
 * position to stage coordinates in place, and draw pauses the sprite batch around the shape
 * drawing. It also acts as a TextSource, giving a percent string.
 */
package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * Progress bar.
 */
public final class ProgressBar extends Widget implements TextSource {
    private Vector2 position = new Vector2(0, 0);
    private Color borderColor = Color.BLACK;
    private Color workColor = new Color();
    private float borderWidth = 1;
    private String text = new String();
    private ShapeRenderer shapes = new ShapeRenderer();

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();

        // The shapes take the batch's projection on every draw, so they follow a resize or a camera move.
        shapes.setProjectionMatrix(batch.getProjectionMatrix());

        // The batch is ended before the shapes are drawn and begun again after, so actors drawn
        // later still find it active.
        batch.end();

        // GL_BLEND
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        shapes.begin(ShapeRenderer.ShapeType.Filled);

        workColor.set(borderColor);
        workColor.a = parentAlpha;
        shapes.setColor(workColor);
        shapes.rect(position.x, position.y, getWidth() * getScaleX(), getHeight() * getScaleY());

        workColor.set(getColor());
        workColor.a = parentAlpha;
        shapes.setColor(workColor);

        // Height 10 with border 1 leaves 8; after thickenBorder, a height of 6 leaves 0, so only
        // the border rectangle is drawn.
        float h = getHeight() * getScaleY() - borderWidth * 2;
        if (h > 0) {
            shapes.rect(
                    position.x + borderWidth,
                    position.y + borderWidth,
                    getWidth() * getScaleX() - borderWidth * 2,
                    h
            );
        }

        shapes.end();
        batch.begin();
    }

    public void thickenBorder() {
        borderWidth = 3;
    }

    @Override
    public void layout() {
        super.layout();
        localToStageCoordinates(position);
    }

    @Override
    public CharSequence getText() {
        // Integer part of getScaleY() followed by a percent sign; for example, 42.7 gives "42%".
        text = String.format("%d%%", (int) getScaleY());
        return text;
    }
}
