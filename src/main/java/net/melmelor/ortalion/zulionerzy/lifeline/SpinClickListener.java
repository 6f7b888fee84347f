/*
 * Click handler on the wheel's OK image. After ClickListener's own handling it calls spin, fading
 * the wheel out over one second.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SpinClickListener extends ClickListener {

    final LifelineWheel wheel;

    SpinClickListener(LifelineWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        wheel.spin();
    }

}
