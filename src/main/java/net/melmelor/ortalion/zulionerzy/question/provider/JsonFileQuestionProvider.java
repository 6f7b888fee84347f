/*
 * Provider that loads a JSON question set from a libGDX file handle with the given key during
 * construction and then reports itself loaded.
 */
package net.melmelor.ortalion.zulionerzy.question.provider;

import com.badlogic.gdx.files.FileHandle;

public final class JsonFileQuestionProvider extends AbstractJsonQuestionProvider {

    private static final long serialVersionUID = -4705080931787313251L;
    private transient boolean loaded = false;

    
    public JsonFileQuestionProvider(FileHandle f, String key) {
        
        loadFromJson(f.read(), key);
        
        // Set even when parsing failed, so a failed load counts as loaded with placeholder info.
        loaded = true;

    }

    @Override
    public final boolean isLoaded() {
        return loaded;
    }
}
