/*
 * Callbacks for a finished banner load, or for a failed stage with its reason.
 */
package net.melmelor.bannerino;

public interface Listener {
    void onReady();
    void onError(String stage, String reason);
}
