package net.melmelor.bannerino.view;

/**
 * Removes the view and tells the manager. A replacement banner is shown only after that.
 */
final class ClickRunnable implements Runnable {
    private final ClickTask task;

    ClickRunnable(ClickTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.view.stage.remove();
        task.view.manager.onViewRemoved(task.view);
        if (task.banner != null) {
            task.view.manager.show(task.banner);
        }
    }
}
