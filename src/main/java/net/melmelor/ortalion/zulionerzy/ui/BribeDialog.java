package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.e.a.b.b;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.g2d.ah;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.screens.Margin;
import net.melmelor.ortalion.zulionerzy.animation.Animation;
import net.melmelor.ortalion.zulionerzy.animation.AnimationConfig;

/**
 * Bribe dialog with a yes and a no button, answered through a {@link BribeListener}.
 */
public final class BribeDialog extends e {
    private final ZulionerzyGame game = ZulionerzyGame.getInstance();
    private e content;
    BribeListener listener;

    public BribeDialog() {
        ah atlas = game.getAtlas();

        b bg = new b(atlas.a("bribe_bg"));
        b yes = new b(atlas.a("bribe_btn-yes"));
        b no = new b(atlas.a("bribe_btn-no"));
        b text = new b(atlas.a("bribe_dialog"));
        b glass = new b(atlas.a("menu-black"));
        // 640 by 480 is the same virtual screen size that LabelRenderer scales from.
        glass.c(640, 480);
        glass.f(0.4f);

        content = new e();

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
        // Started here, so the face animates from the moment the dialog is built.
        face.restart(0f);

        // This constructor uses stretch scaling.
        FaceActor faceActor = new FaceActor(face);
        faceActor.a(7, 12);

        yes.a(33, 4);
        no.a(266, 10);
        text.a(166, 51);

        // Add order is draw order: the background first, the buttons last and on top.
        content.b(bg);
        content.b(faceActor);
        content.b(text);
        content.b(yes);
        content.b(no);

        // One listener serves both buttons and tells them apart by the event target.
        DialogButtonListener downListener = new DialogButtonListener(this, yes, no);
        yes.a(downListener);
        no.a(downListener);

        content.a(50, 190);

        // The glass is added before the content, so it is drawn beneath it.
        b(glass);
        b(content);
    }

    /**
     * May be null, in which case button clicks do nothing.
     */
    public void setListener(BribeListener listener) {
        this.listener = listener;
    }
}
