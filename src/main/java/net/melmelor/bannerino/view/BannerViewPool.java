/*
 * Caches one BannerView per banner id and one Texture per image digest, so banners that share an
 * image share a texture; dispose frees every texture.
 */
package net.melmelor.bannerino.view;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import java.util.Collection;
import java.util.HashMap;

import net.melmelor.bannerino.response.Banner;

public final class BannerViewPool implements Disposable {

    private final BannerManager manager;

    /**
     * Keyed by imageMD5.
     */
    private HashMap textures;
    /**
     * Keyed by banner id. A hit is returned even if the banner's data changed, so callers release
     * the view first when it has.
     */
    private HashMap views;

    private Texture.TextureFilter minFilter;
    private Texture.TextureFilter magFilter;

    public BannerViewPool(BannerManager manager) {
        this.manager = manager;

        textures = new HashMap(2);
        views = new HashMap(2);

        minFilter = Texture.TextureFilter.Linear;
        magFilter = Texture.TextureFilter.Linear;
    }

    public final BannerView obtain(Banner b) {
        BannerView view = (BannerView) views.get(b.id);

        if (view == null) {
            Texture texture = (Texture) textures.get(b.imageMD5);

            if (texture == null) {
                // Built from the banner's pixmap without mipmaps, using the linear filters set
                // above.
                texture = new Texture(b.pixmap, false);
                texture.setFilter(minFilter, magFilter);
                textures.put(b.imageMD5, texture);
            }

            view = new BannerView(b, texture, manager);
            views.put(b.id, view);
        }

        return view;
    }

    /**
     * Only the view is dropped. Its texture stays until dispose() disposes all textures.
     */
    public final void release(Banner b) {
        views.remove(b.id);
    }

    @Override
    public final void dispose() {
        for (Texture texture : (Collection<Texture>)textures.values()) {
            texture.dispose();
        }

        textures.clear();
        // Views are dropped too, since their textures are no longer valid.
        views.clear();
    }
}
