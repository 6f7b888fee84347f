/*
 * Turns a click on the bribe dialog's yes or no image into onAccepted or onRejected on the
 * dialog's current listener.
 */
package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogButtonListener extends ClickListener {
    final BribeDialog dialog;
    final Image yesButton;
    final Image noButton;

    DialogButtonListener(BribeDialog dialog, Image yesButton, Image noButton) {
        this.dialog = dialog;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The listener is read at click time, so one set after construction still receives clicks;
        // with none set, nothing happens.
        if (dialog.listener != null) {
            if (event.getTarget() == yesButton) {
                dialog.listener.onAccepted();
            } else if (event.getTarget() == noButton) {
                dialog.listener.onRejected();
            }
        }
    }
}
