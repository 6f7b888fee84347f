/*
 * Three int codes, counted from 1, one for each lifeline kind.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

/**
 * 1-based lifeline indexes for {@link LifelineWheel#selectLifeline(int)}.
 */
final class LifelineType {
    static final int FIFTY_FIFTY = 1;
    static final int PHONE = 2;
    static final int AUDIENCE = 3;
}
