/*
 * Receives a clicked area's action and URL, together with the flags in use.
 */
package net.melmelor.bannerino.view;

public interface ActionListener {
    void onAction(long flags, String action, String actionParameter);
}
