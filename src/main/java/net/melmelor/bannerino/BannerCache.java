/*
 * Keeps a target's banners as a map from string id to Banner, saved as one JSON file, with each
 * image stored in a directory under its MD5 and decoded into a pixmap. load reads the map,
 * verifyImages deletes image files whose digest does not match, reconcile checks the map against
 * server summaries and returns the ids to fetch, and store merges in fetched banners. reconcile
 * and store rewrite the whole file, and loadPixmaps decodes the images afresh.
 */
package net.melmelor.bannerino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.IntIntMap;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.melmelor.bannerino.response.Banner;
import net.melmelor.bannerino.response.Summary;
import net.melmelor.ortalion.zulionerzy.f.SaltedHasher;

public final class BannerCache {

    private Json json;
    private final FileHandle imageDir;
    private FileHandle file;

    /**
     * Keys are banner ids as strings and values are Banner. reconcile swaps in a new map, so
     * references taken from getBanners go stale.
     */
    private HashMap banners;

    public BannerCache(FileHandle directory, String file, FileHandle imageDir) {
        this.file = directory.child(file);
        this.imageDir = imageDir;

        json = new Json(JsonWriter.OutputType.json);
    }

    /**
     * Returns true only when the file existed and parsed; a missing or unreadable file leaves an
     * empty map.
     */
    public final boolean load() {
        if (!file.exists()) {
            banners = new HashMap();
            return false;
        } else {
            try {
                banners = (HashMap) json.fromJson(HashMap.class, Banner.class, file);
                return true;
            } catch (Exception ex) {
                Gdx.app.error("Bannerino", "Error loading Bannerino data: " + ex.getMessage());
                banners = new HashMap();
                return false;
            } finally {
                // Runs after both a successful parse and a failed one, so the pixmaps match
                // whatever map was kept.
                loadPixmaps();
            }
        }
    }

    public final void verifyImages() {
        // Tracks digests already checked, so banners sharing one image hash the file only once.
        HashSet verified = new HashSet(banners.size());
        for (Banner banner : (Collection<Banner>)banners.values()) {
            if (!verified.contains(banner.imageMD5)) {
                FileHandle image = Bannerino.imageFile(imageDir, banner.imageMD5);
                // reconcile then sees the deleted file as absent and asks for that banner with its
                // image flag set.
                if (!SaltedHasher.md5File(image).equalsIgnoreCase(banner.imageMD5)) {
                    Gdx.app.log("Bannerino", "Hash mismatch for " + banner.imageMD5 + ", deleting file.");
                    image.delete();
                }
                verified.add(banner.imageMD5);
            }
        }
    }

    private void save() {
        Writer writer = null;

        try {
            writer = file.writer(false, "UTF-8");
            json.toJson(banners, banners == null ? null : banners.getClass(), writer);
        } catch (Exception ex) {
            throw new SerializationException("Error writing file: " + file, ex);
        } finally {
            StreamUtils.closeQuietly(writer);
        }
    }

    /**
     * Keeps a cached banner only if its image file exists, it is already cached and its version
     * matches the summary. Any other id goes into missing with its image flag. Banners that are
     * absent from summaries are dropped, and the pixmaps of dropped banners are freed. The pruned
     * map is saved before it is returned.
     */
    public final IntIntMap reconcile(HashMap summaries) {
        IntIntMap missing = new IntIntMap(summaries.size());
        HashMap retain = new HashMap();

        for (Map.Entry<String, Summary> entry : (Set<Map.Entry<String, Summary>>)summaries.entrySet()) {
            // 1 when the image file is not cached yet, 0 otherwise
            int image = Bannerino.imageFile(imageDir, entry.getValue().imageMD5).exists() ? 0 : 1;

            // Example: summary "7" at version 3 with cached "7" at version 3 and the image present
            // is kept; a cached version 2 puts 7→0 into missing; an absent image puts 7→1.
            if (image != 1 && banners.containsKey(entry.getKey()) &&
                    ((Banner) banners.get(entry.getKey())).version == entry.getValue().version) {
                retain.put(entry.getKey(), banners.get(entry.getKey()));
            } else {
                missing.put(Integer.parseInt(entry.getKey()), image);
            }
        }

        for (Banner banner : (Collection<Banner>)banners.values()) {
            // Retained banners keep their pixmaps; only dropped ones free their native memory.
            if (!retain.containsValue(banner) && banner.pixmap != null)
                banner.pixmap.dispose();
        }
        banners = retain;
        save();

        return missing;
    }

    public final void store(Banner[] updates) {
        for (Banner update : updates) {
            // Images are named by digest, so a banner that reuses an existing image skips the
            // write.
            if (!Bannerino.imageFile(imageDir, update.imageMD5).exists()) {
                update.saveImage(imageDir);
            }
            banners.put(String.valueOf(update.id), update);
        }

        save();
    }

    public final void loadPixmaps() {
        // A banner whose image file is missing is dropped here; reconcile fetches it again.
        banners.values().removeIf(banner -> !Bannerino.imageFile(imageDir, ((Banner) banner).imageMD5).exists());
        // Pruning has to come first because each Pixmap is decoded from its file, which cannot be
        // read when absent.
        for (Banner banner : (Collection<Banner>)banners.values()) {
            if (banner.pixmap != null)
                banner.pixmap.dispose();
            banner.pixmap = new Pixmap(Bannerino.imageFile(imageDir, banner.imageMD5));
            banner.image = null;
        }
    }

    public final HashMap getBanners() {
        return banners;
    }
}
