/*
 * Integer codes for ad types; adUnitId subtracts one to index adUnitIds.
 */
package net.melmelor.ortalion.zulionerzy.f;

public final class AdType {
    public static final int INTERSTITIAL = 1;

    private static final int [] allValues = {
        INTERSTITIAL
    };

    protected AdType() {
    }
}
