/*
 * A scene2d group that shows one lifeline's icon, caption and result content over a background,
 * with an OK image that fades the whole wheel out. Lifelines call selectLifeline and showResult to
 * fill it. Clicking OK runs spin, which fades alpha to 0, hides the group and then runs the
 * callback, which by default does nothing. Visibility alone is the open state.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.logic.lifeline.WheelState;

public final class LifelineWheel extends Group {

    private final String[] textureNames = {"game-kolo-butelka", "game-kolo-telefon", "game-kolo-sciepa"};
    private final String[] labels = {"Połóweczka", "Telefon do Meliny", "Ściepa Publiki"};
    private Image[] buttons;
    private Label.LabelStyle captionStyle;
    private Image selected;
    private Label label;
    private final Group resultGroup;
    private Runnable callback = new NoOpRunnable(this);
    private ZulionerzyGame game = ZulionerzyGame.getInstance();

    public LifelineWheel() {
        TextureAtlas atlas = game.getAtlas();
        
        Image background = new Image(atlas.findRegion("kolo_bg"));
        buttons = new Image[3];
        for(int button=0; button<3; button++) {
            buttons[button] = new Image(atlas.findRegion(textureNames[button]));
            buttons[button].setPosition(10f, 250f);
        }
        captionStyle = new Label.LabelStyle(game.getFont("palette-big"), Color.BLACK);
        // Only selected is added to the group; the three button images serve as drawable sources
        // for selectLifeline.
        selected = buttons[0];
        
        label = new Label(labels[0], captionStyle);
        label.setPosition(65f, 250f);
        
        addActor(background);
        addActor(selected);
        Image okbutton = new Image(atlas.findRegion("kolo_ok"));
        // Centred horizontally under the background and hanging 20 units below it.
        okbutton.setPosition((background.getWidth() - okbutton.getWidth()) / 2f, -20f);
        okbutton.addListener(new SpinClickListener(this));
        addActor(okbutton);
        
        addActor(label);
        
        resultGroup = new Group();
        resultGroup.setBounds(18f, 35f, background.getWidth() - 35f, background.getHeight() - 115f);
        addActor(resultGroup);
    }

    public final void spin() {
        animateSpin(1);
    }

    public final boolean isOpen() {
        return isVisible();
    }

    public final void close(float duration) {
        animateSpin(duration);
    }

    public final void setState(WheelState state) {
        setVisible(state == WheelState.OPEN);
    }

    public final void animateSpin(float duration) {
        // The fade takes 1/duration seconds, so spin's 1 gives 1 s and close(2) gives 0.5 s.
        addAction(Actions.sequence(Actions.alpha(0f, 1f / duration), Actions.visible(false),
                Actions.run(callback)));
    }

    public final void showResult(Actor actor) {
        // clear drops whatever a previous lifeline put here, so only one result shows at a time.
        resultGroup.clear();
        resultGroup.addActor(actor);
    }

    /**
     * index is 1-based: 1 picks the first texture and caption, and 3 picks the third.
     */
    public final void selectLifeline(int index) {
        selected.setDrawable(buttons[index - 1].getDrawable());
        label.setText(labels[index - 1]);
    }
}
