package net.melmelor.ortalion.zulionerzy.lifeline;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ah;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.logic.lifeline.WheelState;

/**
 * Wheel panel with one visible icon, a caption and a result area whose content each lifeline
 * supplies.
 */
public final class LifelineWheel extends com.badlogic.gdx.e.a.e {

    private final String[] textureNames = {"game-kolo-butelka", "game-kolo-telefon", "game-kolo-sciepa"};
    private final String[] labels = {"Połóweczka", "Telefon do Meliny", "Ściepa Publiki"};
    private com.badlogic.gdx.e.a.b.b[] buttons;
    private com.badlogic.gdx.e.a.b.d background;
    private com.badlogic.gdx.e.a.b.b selected;
    private com.badlogic.gdx.e.a.b.c label;
    private final com.badlogic.gdx.e.a.e resultGroup;
    private Runnable callback = new NoOpRunnable(this);
    private ZulionerzyGame game = ZulionerzyGame.getInstance();

    public LifelineWheel() {
        ah atlas = game.getAtlas();
        
        // This local image shadows the background field, which holds the font and colour given to
        // the caption.
        com.badlogic.gdx.e.a.b.b background = new com.badlogic.gdx.e.a.b.b(atlas.a("kolo_bg"));
        buttons = new com.badlogic.gdx.e.a.b.b[3];
        for(int button=0; button<3; button++) {
            buttons[button] = new com.badlogic.gdx.e.a.b.b(atlas.a(textureNames[button]));
            buttons[button].a(10f, 250f);
        }
        this.background = new com.badlogic.gdx.e.a.b.d(game.getFont("palette-big"), com.badlogic.gdx.graphics.b.b);
        // Only buttons[0] is added to the group; the other buttons only lend values to it through
        // selectLifeline.
        selected = buttons[0];
        
        label = new com.badlogic.gdx.e.a.b.c(labels[0], this.background);
        label.a(65f, 250f);
        
        b(background);
        b(selected);
        com.badlogic.gdx.e.a.b.b okbutton = new com.badlogic.gdx.e.a.b.b(atlas.a("kolo_ok"));
        okbutton.a((background.k() - okbutton.k()) / 2f, -20f);
        okbutton.a(new SpinClickListener(this));
        b(okbutton);
        
        b(label);
        
        resultGroup = new com.badlogic.gdx.e.a.e();
        resultGroup.a(18f, 35f, background.k() - 35f, background.l() - 115f);
        b(resultGroup);
    }

    public final void spin() {
        animateSpin(1);
    }

    public final boolean isOpen() {
        return g();
    }

    public final void close(float duration) {
        animateSpin(duration);
    }

    public final void setState(WheelState state) {
        a(state == WheelState.OPEN);
    }

    /**
     * duration must be non-zero: 0 makes 1f / duration a float Infinity, not an exception.
     */
    public final void animateSpin(float duration) {
        a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(0f, 1f / duration), com.badlogic.gdx.e.a.a.a.a(false),
                com.badlogic.gdx.e.a.a.a.a(callback)));
    }

    public final void showResult(b_2 actor) {
        resultGroup.c();
        resultGroup.b(actor);
    }

    /**
     * index is 1-based: 1 shows buttons[0] and labels[0]; 0 or 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void selectLifeline(int index) {
        selected.a(buttons[index - 1].w());
        label.a(labels[index - 1]);
    }
}
