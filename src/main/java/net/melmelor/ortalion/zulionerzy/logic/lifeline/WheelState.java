/*
 * A two-valued enum that records the lifeline wheel's visibility.
 */
package net.melmelor.ortalion.zulionerzy.logic.lifeline;

/**
 * Whether the lifeline wheel is shown.
 */
public enum WheelState {
    OPEN,
    CLOSED
}
