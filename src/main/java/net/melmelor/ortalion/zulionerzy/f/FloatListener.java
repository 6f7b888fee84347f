/*
 * Callback that receives a float value together with the Screen it changed on.
 */
package net.melmelor.ortalion.zulionerzy.f;

import net.melmelor.ortalion.zulionerzy.Screen;

public interface FloatListener {
    public void onChange(final Screen screen, final float value);
}
