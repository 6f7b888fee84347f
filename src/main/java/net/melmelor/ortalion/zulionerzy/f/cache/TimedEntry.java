/*
 * Mutable pair of a deadline and the callback that ActionScheduler runs once an update value
 * reaches it.
 */
package net.melmelor.ortalion.zulionerzy.f.cache;

import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

public final class TimedEntry {
    public ResultCallback callback;
    public float deadline;

    public TimedEntry(float deadline, ResultCallback callback) {
        this.deadline=deadline;
        this.callback=callback;
    }
}
