/*
 * Orders Map entries by value, largest first, for GameConfig.sortByValue.
 */
package net.melmelor.ortalion.zulionerzy.f;

import java.util.Comparator;
import java.util.Map;

final class ValueComparator implements Comparator {
    final boolean ascending;

    ValueComparator() {
        ascending = false;
    }

    /**
     * ascending is always false, so o2's value is compared with o1's. The values must be
     * Comparable with each other.
     */
    @Override
    public final int compare(final Object o1, final Object o2) {
        final Map.Entry i1 = (Map.Entry)o1;
        final Map.Entry i2 = (Map.Entry)o2;

        return ascending ? ((Comparable)i1.getValue()).compareTo(i2.getValue()) :
            ((Comparable)i2.getValue()).compareTo(i1.getValue());
    }
}
