/*
 * Drives one load of a target's banners. With a cache, start checks it against server summaries;
 * without one, it fetches banners directly. The network handlers call back onSummaries, onBanners
 * or fail on the render thread. Results go into BannerCache, and readiness or failure is passed on
 * to an optional Listener. setFlags and setListener must be called before start for the requests
 * and callbacks to use them.
 */
package net.melmelor.bannerino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.IntIntMap;

import java.util.HashMap;

import net.melmelor.bannerino.handler.GetRequest;
import net.melmelor.bannerino.handler.SummaryRequest;
import net.melmelor.bannerino.query.GetQuery;
import net.melmelor.bannerino.query.SummaryQuery;
import net.melmelor.bannerino.response.Banner;

/*
   Loads the banners of a target and caches them locally.
 */
public final class Bannerino implements Listener {

    private String target;
    private FileHandle storage;
    private FileHandle imageCache;

    private BannerCache cache;

    /**
     * Sent with every request; stays 0 until setFlags is called.
     */
    private long flags = 0;
    private int state;
    /**
     * True when load read an existing cache file.
     */
    private boolean hasCache;

    private Listener listener = null;

    private String failedStage;
    private String failedReason;

    public Bannerino(String targetName) {
        // Rejects any key that is not exactly 32 characters long.
        if (targetName.length() != 32) {
            throw new IllegalArgumentException("Bannerino target must be an MD5 key (16 characters long " +
                    "string)");
        }

        this.target = targetName;
        // Everything lives under the app's local storage: the cache JSON and an imagecache folder.
        this.storage = Gdx.files.local("bannerino");
        storage.mkdirs();

        this.imageCache = storage.child("imagecache");
        imageCache.mkdirs();
        state = LoadState.NEW;
        cache = new BannerCache(storage, "bannerino.json", imageCache);
        hasCache = cache.load();
    }

    public void start() {
        state = LoadState.LOADING;

        if (hasCache) {
            // Runs before the summary request, so images deleted here are reported as missing by
            // reconcile.
            cache.verifyImages();

            SummaryQuery request = new SummaryQuery(target);
            request.setFlags(flags);
            Gdx.net.sendHttpRequest(request.toHttpRequest(),
                    new SummaryRequest(this));
        } else {
            GetQuery request = new GetQuery(target);
            request.enableIdsOnly();

            request(request);
        }
    }

    private void request(GetQuery request) {
        request.setFlags(flags);
        Gdx.net.sendHttpRequest(request.toHttpRequest(),
                new GetRequest(this));
    }

    public void onSummaries(HashMap summaries) {
        // missing maps a banner id to 1 when its image must be downloaded and to 0 otherwise; only
        // these ids are requested again.
        IntIntMap missing = cache.reconcile(summaries);

        if (missing.size > 0) {
            GetQuery get = new GetQuery(target);
            get.setIds(missing);
            request(get);
        } else {
            state = LoadState.READY;
            onReady();
        }
    }

    public void onBanners(Banner[] banners) {
        cache.store(banners);

        state = LoadState.READY;
        onReady();
    }

    public void fail(String stage, String reason) {
        state = LoadState.FAILED;
        failedStage = stage;
        failedReason = reason;

        onError(failedStage, failedReason);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Example: digest d in directory dir gives dir/d.png.
     */
    public static FileHandle imageFile(FileHandle dir, String md5) {
        return dir.child(md5 + ".png");
    }

    @Override
    public void onReady() {
        // Decodes pixmaps from disk so that newly stored banners have images, and drops any banner
        // whose file is absent.
        cache.loadPixmaps();

        if (listener != null) {
            listener.onReady();
        }
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    @Override
    public void onError(String stage, String reason) {
        Gdx.app.error("Bannerino", "Load failure during " + stage + ": " + reason);

        if (listener != null) {
            listener.onError(stage, reason);
        }
    }

    public final HashMap getBanners() {
        return cache.getBanners();
    }
}
