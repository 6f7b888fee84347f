/*
 * Wraps an input stream so that reading it yields data decrypted with a key string. It uses DES in
 * ECB mode with PKCS5 padding, or triple DES (DESede) on iOS.
 */
package net.melmelor.ortalion.zulionerzy.f;

import com.badlogic.gdx.Application.ApplicationType;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class StreamCipher {
    /**
     * A null key returns the stream unchanged. On iOS the key is repeated three times and cut to
     * 24 characters, so "abcdefgh" becomes "abcdefghabcdefghabcdefgh"; elsewhere the key's
     * default-charset bytes are used directly. If Cipher.getInstance throws, decryptor stays null
     * and the original stream is returned.
     */
    public static InputStream decryptStream(InputStream stream, final String key,
            final ApplicationType applicationType) {
        SecretKeySpec keySpec;
        String keyString;
        Cipher decryptor = null;

        if (key != null) {
            if (applicationType == ApplicationType.iOS) {
                keyString = key + key + key;
                keyString = keyString.substring(0, 24);
                keySpec = new SecretKeySpec(keyString.getBytes(), "DESede");
            } else {
                keySpec = new SecretKeySpec(key.getBytes(), "DES");
            }

            try {
                decryptor = Cipher.getInstance((applicationType == ApplicationType.iOS) ?
                        "DESEDE/ECB/PKCS5Padding" : "DES/ECB/PKCS5Padding");
                decryptor.init(Cipher.DECRYPT_MODE, keySpec);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }

            if (decryptor != null) {
                stream = new CipherInputStream(stream, decryptor);
            }
        }

        return stream;
    }
}
