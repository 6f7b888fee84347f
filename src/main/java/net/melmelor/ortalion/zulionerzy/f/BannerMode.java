/*
 * Integer build-mode codes; GameConfig.buildMode picks MODE_MULTI, so analyticsId reads
 * analyticsIds[1].
 */
package net.melmelor.ortalion.zulionerzy.f;

public final class BannerMode {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    private static final int [] allValues = {
        MODE_SINGLE,
        MODE_MULTI
    };

    protected BannerMode() {
    }
}
