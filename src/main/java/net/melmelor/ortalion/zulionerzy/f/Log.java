/*
 * Sends every message to the libGDX application error log under the tag "Zulionerzy".
 */
package net.melmelor.ortalion.zulionerzy.f;

public final class Log {
    public static final void log(final String msg) {
        com.badlogic.gdx.Gdx.app.error("Zulionerzy", msg);
    }
}
