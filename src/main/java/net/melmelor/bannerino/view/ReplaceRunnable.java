/*
 * Runs on the application thread through postRunnable and reads the view and the banner from the
 * DismissedTask that posted it.
 */
package net.melmelor.bannerino.view;

/**
 * Removes the view and tells the manager. A replacement banner is shown only after that.
 */
final class ReplaceRunnable implements Runnable {
    private final DismissedTask task;

    ReplaceRunnable(DismissedTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.view.image.remove();
        task.view.manager.onViewRemoved(task.view);
        // A null banner is a plain dismiss, with nothing to show next.
        if (task.banner != null) {
            task.view.manager.show(task.banner);
        }
    }
}
