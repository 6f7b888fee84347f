/*
 * Default wheel callback; run does nothing, so the fade-out simply ends with the wheel hidden.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

final class NoOpRunnable implements Runnable {

    final LifelineWheel wheel;

    NoOpRunnable(LifelineWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void run() {
    }

}
