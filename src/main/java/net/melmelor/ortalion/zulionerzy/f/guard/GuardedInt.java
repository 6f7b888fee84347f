/*
 * Stores an int together with a Hasher-made hash of its decimal text and checks the two against
 * each other. setValue first verifies the old value against its hash. On a match it stores the new
 * value and rehashes. On a mismatch it logs, discards the new value and falls back to 0 or the
 * FallbackSource value, leaving no hash. getValue(true) runs the same check but substitutes the
 * fallback only in its result.
 */
package net.melmelor.ortalion.zulionerzy.f.guard;

import net.melmelor.ortalion.zulionerzy.f.Log;

public final class GuardedInt {
    private int value;
    private String hash;
    private Hasher hasher;
    private boolean autoCheck;
    private FallbackSource fallback=null;

    private GuardedInt(int value, Hasher hasher) {
        this.value=value;
        this.hasher=hasher;
        this.autoCheck=false;
        updateHash();
    }

    public GuardedInt(int value, Hasher hasher, byte autoSign) {
        this(value, hasher);
    }

    public final void setFallback(FallbackSource fallback) {
        this.fallback=fallback;
    }

    public final void setValue(int value) {
        if (isTampered()) {
            Log.log("breach");
            this.value=0;
            // With the hash cleared, isTampered reports false, so the next call, e.g. setValue(5),
            // stores 5 and hashes it again.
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

    public final int getValue() {
        // The autoCheck field stays false here, so this returns the stored value without checking
        // it.
        return getValue(autoCheck);
    }

    public final int getValue(boolean autoCheck) {
        if (autoCheck && isTampered()) {
            if (fallback!=null) {
                return fallback.fallbackValue();
            }
            return 0;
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

    public final String getHash() {
        return hash;
    }

    public final boolean matchesHash(String hash) {
        // Compares against the hash last computed by updateHash.
        return this.hash.equals(hash);
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
