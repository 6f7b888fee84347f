/*
 * Keeps timed callbacks per screen and key and fires them as float updates arrive. schedule stores
 * a TimedEntry in that screen's group. Each onChange call for a screen fires at most one entry
 * whose deadline is at or below the reported value. clearAll empties every group but keeps the
 * screen keys.
 */
package net.melmelor.ortalion.zulionerzy.f.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.f.FloatListener;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;

public final class ActionScheduler implements FloatListener {

    private HashMap pending=new HashMap();
    private ZulionerzyGame owner;

    public ActionScheduler(ZulionerzyGame owner) {
        this.owner=owner;
    }

    public final void schedule(Screen referrer, String key, float deadline, ResultCallback callback) {
        HashMap group=(HashMap)pending.get(referrer);
        if (group==null) {
            group=new HashMap();
            pending.put(referrer, group);
        }
        // Rescheduling a key for the same screen replaces its earlier entry.
        group.remove(key);
        group.put(key, new TimedEntry(deadline, callback));
    }

    public final void clearAll() {
        for (Screen referrer : (Set<Screen>)pending.keySet()) {
            ((HashMap)pending.get(referrer)).clear();
        }
    }

    // Fires and removes the first entry whose deadline has been reached.
    @Override
    public final void onChange(Screen referrer, float data) {
        HashMap group=(HashMap)pending.get(referrer);
        if (group!=null) {
            TimedEntry first=null;
            String firstKey=null;
            // HashMap order picks which due entry fires: with deadlines 2 and 3 and data 5, only
            // one of them fires per call.
            for (Map.Entry<String, TimedEntry> entry : ((HashMap<String, TimedEntry>)group).entrySet()) {
                TimedEntry candidate=entry.getValue();
                if (candidate.deadline<=data) {
                    first=candidate;
                    firstKey=entry.getKey();
                    break;
                }
            }
            if (first!=null) {
                // The entry is removed before its callback runs, so it cannot fire again if the
                // callback leads to another onChange.
                group.remove(firstKey);
                first.callback.onResult(owner, 0);
            }
        }
    }
}
