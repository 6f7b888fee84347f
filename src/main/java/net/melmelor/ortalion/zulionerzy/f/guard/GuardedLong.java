/*
 * Long counterpart of the guarded int. The value starts at 0 with its hash, and getValue() checks
 * it on every read. setValue stores and rehashes only while the old value still matches its hash.
 * On a mismatch it logs, drops the new value and resets to the fallback or 0, leaving no hash.
 */
package net.melmelor.ortalion.zulionerzy.f.guard;

import net.melmelor.ortalion.zulionerzy.f.Log;

public final class GuardedLong {
    private long value;
    private String hash;
    private Hasher hasher;
    private boolean autoCheck;
    private FallbackSource fallback=null;

    public GuardedLong(Hasher hasher) {
        this.value=0L;
        this.hasher=hasher;
        // With autoCheck set to true, getValue() always checks the stored value against its hash.
        this.autoCheck=true;
        updateHash();
    }

    public final void setValue(long value) {
        if (isTampered()) {
            Log.log("breach");
            this.value=0L;
            // Without a hash, later checks pass, so reads return the reset value and the next
            // setValue rehashes.
            this.hash=null;
            if (fallback!=null) {
                this.value=fallback.fallbackValue();
            }
        } else {
            this.value=value;
            updateHash();
        }
    }

    private void updateHash() {
        if (hasher==null) {
            Log.log("hasher");
        }
        hash=hasher.hash(String.valueOf(value));
    }

    public final long getValue() {
        return getValue(autoCheck);
    }

    public final long getValue(boolean autoCheck) {
        if (autoCheck && isTampered()) {
            if (fallback!=null) {
                return fallback.fallbackValue();
            }
            return 0L;
        }
        return value;
    }

    // The stored hash no longer matches the current value.
    private boolean isTampered() {
        if (hash==null) {
            return false;
        }
        return !hash.equals(hasher.hash(String.valueOf(value)));
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
