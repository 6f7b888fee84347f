/*
 * Reports a request failure to Bannerino on the render thread, using the request's command name as
 * the stage.
 */
package net.melmelor.bannerino.handler;

final class FailureTask implements Runnable {
    private final ApiRequest owner;
    private final String message;

    FailureTask(ApiRequest owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        owner.app.fail(owner.command, message);
    }
}
