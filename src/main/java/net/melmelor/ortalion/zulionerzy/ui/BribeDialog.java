/*
 * Builds a bribe prompt as a scene2d group: a 640×480 dimming layer, then a content group holding
 * a background, an animated face, a text image and yes/no button images. One DialogButtonListener
 * is attached to both buttons and forwards a click on either one to the BribeListener given
 * through setListener. Until setListener is called the listener is null and clicks change nothing.
 */
package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.screens.Margin;
import net.melmelor.ortalion.zulionerzy.animation.Animation;
import net.melmelor.ortalion.zulionerzy.animation.AnimationConfig;

/**
 * Bribe dialog with a yes and a no button, answered through a {@link BribeListener}.
 */
public final class BribeDialog extends Group {
    private final ZulionerzyGame game = ZulionerzyGame.getInstance();
    private Group content;
    /**
     * Read directly by DialogButtonListener when a click arrives; null until setListener is
     * called.
     */
    BribeListener listener;

    public BribeDialog() {
        TextureAtlas atlas = game.getAtlas();

        Image bg = new Image(atlas.findRegion("bribe_bg"));
        Image yes = new Image(atlas.findRegion("bribe_btn-yes"));
        Image no = new Image(atlas.findRegion("bribe_btn-no"));
        Image text = new Image(atlas.findRegion("bribe_dialog"));
        // This image covers the whole 640×480 area behind the dialog and is tinted to 40% opacity
        // just below.
        Image glass = new Image(atlas.findRegion("menu-black"));
        glass.setSize(640, 480);
        glass.setColor(1f, 1f, 1f, 0.4f);

        content = new Group();

        Animation face = Animation.load(atlas, new AnimationConfig(
                        0.05f,
                        "bribe_face",
                        new Margin(0, 0, 0, 0),
                        new int[][]{
                                {20, 0},
                                {4, 1},
                                {8, 2},
                                {4, 1},
                                {10, 2},
                                {2, 1},
                                {2, 0},
                                {3, 3},
                                {15, 0}
                        }
                )
        );
        face.restart(0f);

        FaceActor faceActor = new FaceActor(face);
        faceActor.setPosition(7, 12);

        yes.setPosition(33, 4);
        no.setPosition(266, 10);
        text.setPosition(166, 51);

        // Children draw in the order they are added, so the background goes first and the buttons
        // go last, on top.
        content.addActor(bg);
        content.addActor(faceActor);
        content.addActor(text);
        content.addActor(yes);
        content.addActor(no);

        // Both buttons share one listener, which tells them apart by the event target.
        DialogButtonListener clickListener = new DialogButtonListener(this, yes, no);
        yes.addListener(clickListener);
        no.addListener(clickListener);

        content.setPosition(50, 190);

        // The dim layer is added before the content so it stays underneath the dialog.
        addActor(glass);
        addActor(content);
    }

    public void setListener(BribeListener listener) {
        this.listener = listener;
    }
}
