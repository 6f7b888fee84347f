/*
 * A mutable banner record, plus a method that writes the decoded image into a directory under the
 * file that Bannerino.imageFile derives from imageMD5.
 */
package net.melmelor.bannerino.response;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

import java.util.Base64;

import net.melmelor.bannerino.Bannerino;

/**
 * A banner as the Get command sends it and the cache keeps it. image is the PNG in base64, sent
 * only when asked for.
 */
public class Banner {

    public enum Animation {
        LEFT, RIGHT, TOP, BOTTOM, FADE, INSTANT
    }

    public int id;
    public int version;
    public long flags;
    public int x;
    public int y;
    public Animation animation;
    public float animationSpeed;
    public float lifetime;
    public Area[] areas;
    public boolean dismissOnClick;
    public String imageMD5;
    public String image;
    /**
     * transient leaves the decoded pixmap out of serialization, so it exists only in memory.
     */
    public transient Pixmap pixmap;

    public void saveImage(FileHandle dir) {
        // A null image throws NullPointerException and invalid base64 throws
        // IllegalArgumentException. With false, writeBytes replaces any existing file instead of
        // appending.
        Bannerino.imageFile(dir, imageMD5).writeBytes(Base64.getDecoder().decode(image), false);
    }
}
