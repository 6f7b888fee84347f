/*
 * Four consecutive integer constants, each one greater than the one before.
 */
package net.melmelor.ortalion.zulionerzy.f;

public final class ResourceIds {
    public static final int FIRST_RES = 2131034162;
    public static final int SECOND_RES = 2131034163;
    public static final int THIRD_RES = 2131034164;
    public static final int FOURTH_RES = 2131034165;
}
