/*
 * Int codes for the load stages: new, loading, ready and failed.
 */
package net.melmelor.bannerino;

/**
 * The load states of Bannerino.state.
 */
final class LoadState {
    static final int NEW = 0;
    static final int LOADING = 1;
    static final int READY = 2;
    static final int FAILED = 3;
}
