/*
 * Produces MD5 hex digests of strings and files, and as a Hasher it hashes inputs with a fixed
 * salt placed before them. Every digest is formatted as 32 lowercase hex digits.
 */
package net.melmelor.ortalion.zulionerzy.f;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.badlogic.gdx.files.FileHandle;

import net.melmelor.ortalion.zulionerzy.f.guard.Hasher;

public final class SaltedHasher implements Hasher {
    private String salt;

    public SaltedHasher(final String salt) {
        this.salt = salt;
    }

    /**
     * Hashes the UTF-8 bytes, or the platform default encoding if UTF-8 is unsupported. BigInteger
     * with signum 1 keeps the digest positive, and %032x pads it with leading zeros to 32 digits.
     * If MD5 is unavailable, the input itself is returned unhashed.
     */
    public static String md5(final String input) {
        MessageDigest messageDigest;
        String result = input;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            messageDigest = null;
        }

        if (messageDigest != null) {
            try {
                result = String.format("%1$032x", new BigInteger(1,
                            messageDigest.digest(input.getBytes("UTF-8"))));
            } catch (UnsupportedEncodingException e) {
                result = String.format("%1$032x", new BigInteger(1,
                            messageDigest.digest(input.getBytes())));
            }
        }

        return result;
    }

    /**
     * Returns null when MD5 is unavailable, after logging the file path.
     */
    public static String md5File(final FileHandle file) {
        String result = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            result = String.format("%1$032x", new BigInteger(1, messageDigest.digest(file.readBytes())));
        } catch (NoSuchAlgorithmException e) {
            Log.log("Cannot calculate MD5 for file " + file.path());
        }

        return result;
    }

    /**
     * The salt goes first, so salt "s" with input "42" hashes as md5("s42").
     */
    @Override
    public final String hash(final String input) {
        return md5(salt + input);
    }
}
