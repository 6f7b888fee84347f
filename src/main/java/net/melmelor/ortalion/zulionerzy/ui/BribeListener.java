package net.melmelor.ortalion.zulionerzy.ui;

/**
 * Receives the answer chosen in a {@link BribeDialog}.
 */
public interface BribeListener {
    /**
     * Called when the yes button is clicked.
     */
    void onAccepted();

    /**
     * Called when the no button is clicked.
     */
    void onRejected();
}
