package net.melmelor.bannerino.view;

import com.badlogic.gdx.utils.Predicate;

import net.melmelor.bannerino.response.Banner;

/**
 * Accepts a banner only when its flags contain every bit of the filter.
 */
final class FlagFilter implements Predicate {

    private long flags = -1;

    public final void setFlags(long flags) {
        this.flags = flags;
    }

    public final long getFlags() {
        return flags;
    }

    @Override
    public final boolean evaluate(Object item) {
        long bannerFlags = ((Banner) item).flags;

        // Example: filter 0b101 passes banner 0b111 but not 0b100; the default -1 needs every bit
        // set.
        return (bannerFlags & flags) == flags;
    }
}
