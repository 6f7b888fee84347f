package net.melmelor.ortalion.zulionerzy.f;

import net.melmelor.ortalion.zulionerzy.GameScreen;

public interface FloatListener {
    public void onChange(final GameScreen screen, final float value);
}
