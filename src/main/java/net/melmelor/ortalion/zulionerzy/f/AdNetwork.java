/*
 * Integer codes for ad networks; GameConfig.adUnitId checks for ADMOB.
 */
package net.melmelor.ortalion.zulionerzy.f;

public final class AdNetwork {
    public static final int ADMOB = 1;

    private static final int [] allValues = {
        ADMOB
    };

    protected AdNetwork() {
    }
}
