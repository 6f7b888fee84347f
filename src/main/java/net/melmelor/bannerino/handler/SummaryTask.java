/*
 * Delivers the summary map from the network callback to Bannerino.onSummaries on the render
 * thread.
 */
package net.melmelor.bannerino.handler;

import java.util.HashMap;

final class SummaryTask implements Runnable {
    private final SummaryRequest owner;
    private final HashMap summaries;

    SummaryTask(SummaryRequest owner, HashMap summaries) {
        this.owner = owner;
        this.summaries = summaries;
    }

    @Override
    public final void run() {
        owner.app.onSummaries(summaries);
    }
}
