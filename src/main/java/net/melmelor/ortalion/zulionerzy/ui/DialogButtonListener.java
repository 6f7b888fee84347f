package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.e.a.b.b;
import com.badlogic.gdx.e.a.f;

/**
 * Forwards button clicks to the dialog's BribeListener.
 */
final class DialogButtonListener extends com.badlogic.gdx.e.a.c.b {
    final BribeDialog dialog;
    final b yesButton;
    final b noButton;

    DialogButtonListener(BribeDialog dialog, b yesButton, b noButton) {
        this.dialog = dialog;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    @Override
    public void a(f event, float x, float y) {
        super.a(event, x, y);

        // The listener is read at click time, so a later setListener takes effect. Buttons are
        // matched by identity.
        if (dialog.listener != null) {
            if (event.b() == yesButton) {
                dialog.listener.onAccepted();
            } else if (event.b() == noButton) {
                dialog.listener.onRejected();
            }
        }
    }
}
