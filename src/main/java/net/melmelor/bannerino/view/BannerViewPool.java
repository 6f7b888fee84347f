package net.melmelor.bannerino.view;

import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.graphics.u;

import java.util.Collection;
import java.util.HashMap;

import net.melmelor.bannerino.response.Banner;

/**
 * Caches views by banner id and textures by image MD5, so banners that share an image share one
 * texture.
 */
public final class BannerViewPool implements com.badlogic.gdx.utils.j {

    private final BannerManager manager;

    private HashMap textures;
    private HashMap views;

    private u minFilter;
    private u magFilter;

    public BannerViewPool(BannerManager manager) {
        this.manager = manager;

        textures = new HashMap(2);
        views = new HashMap(2);

        minFilter = u.Linear;
        magFilter = u.Linear;
    }

    public final BannerView obtain(Banner b) {
        BannerView view = (BannerView) views.get(b.id);

        if (view == null) {
            s texture = (s) textures.get(b.imageMD5);

            if (texture == null) {
                texture = new s(b.pixmap, (byte) 0);
                texture.b(minFilter, magFilter);
                textures.put(b.imageMD5, texture);
            }

            view = new BannerView(b, texture, manager);
            views.put(b.id, view);
        }

        return view;
    }

    /**
     * Only the view is dropped. Its texture stays until d() disposes all textures.
     */
    public final void release(Banner b) {
        views.remove(b.id);
    }

    @Override
    public final void d() {
        for (s texture : (Collection<s>)textures.values()) {
            texture.d();
        }

        textures.clear();
        views.clear();
    }
}
