package net.melmelor.ortalion.zulionerzy.lifeline;

/**
 * Passes the click to the superclass first, then starts a spin of duration 1.
 */
final class SpinClickListener extends com.badlogic.gdx.e.a.c.b {

    final LifelineWheel wheel;

    SpinClickListener(LifelineWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void a(com.badlogic.gdx.e.a.f event, float x, float y) {
        super.a(event, x, y);
        wheel.spin();
    }

}
