/*
 * Loads every entry of the libGDX preferences store named by path into a map when constructed.
 */
package net.melmelor.ortalion.zulionerzy.localization;

import com.badlogic.gdx.Gdx;

import java.util.Map;

public final class TextBundle {

    private String path;
    private Map entries;

    public TextBundle(String path) {
        this.path = path;
        this.entries = Gdx.app.getPreferences(path).get();
    }
}
