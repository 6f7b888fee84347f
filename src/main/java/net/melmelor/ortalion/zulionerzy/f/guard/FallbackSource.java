/*
 * Supplies the value a guarded number uses when its hash check fails.
 */
package net.melmelor.ortalion.zulionerzy.f.guard;

public interface FallbackSource {
    int fallbackValue();
}
