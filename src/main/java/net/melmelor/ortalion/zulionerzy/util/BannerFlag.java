/*
 * Gives each screen a distinct single-bit long mask, so several screens can be combined into one
 * long with OR and tested with AND.
 */
package net.melmelor.ortalion.zulionerzy.util;

public enum BannerFlag {
    /**
     * Each mask doubles the one before it. GAME_01 is bit 0 and TEST is bit 23 (8388608 = 2^23),
     * so bits 24 to 63 are unused.
     */
    GAME_01(1L),
    GAME_02(2L),
    GAME_03(4L),
    GAME_04(8L),
    GAME_05(16L),
    GAME_06(32L),
    GAME_07(64L),
    GAME_08(128L),
    GAME_09(256L),
    GAME_10(512L),
    GAME_11(1024L),
    GAME_12(2048L),
    GAME_13(4096L),
    GAME_14(8192L),
    GAME_15(16384L),
    MENU(32768L),
    OPTIONS(65536L),
    OUTRO_10(131072L),
    OUTRO_320(262144L),
    OUTRO_WIN(524288L),
    OUTRO_LOSE(1048576L),
    KREDITZ(2097152L),
    PRODUCTION(4194304L),
    TEST(8388608L);

    BannerFlag(final long mask) {
        bitmask = mask;
    }

    public final long getBitmask() {
        return bitmask;
    }

    private final long bitmask;
}
