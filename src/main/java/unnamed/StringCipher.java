/*
 * Encrypts and decrypts strings with one symmetric key derived from three key parts and a salt.
 * The constructor derives the key material, trying a password-based derivation first and falling
 * back to a digest of the key characters. It then calls initCiphers, which builds a separate
 * encrypt and decrypt Cipher from the shared transformation and IV. encrypt prepends prefix,
 * encrypts and encodes with TextCodec; decrypt reverses these steps and rejects any plaintext that
 * does not start with prefix. Both methods lock the instance because the two Cipher objects are
 * shared mutable state, and most cipher failures rebuild them with initCiphers.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringCipher {

    /**
     * These static values are shared by every instance: the charset for converting between text
     * and bytes, the Cipher transformation, the marker put in front of each plaintext, and the IV
     * used by both ciphers.
     */
    public static final String charsetName;
    public static final String transformation;
    public static final String prefix;
    public static final byte[] iv;

    /**
     * Set once in the constructor; initCiphers reads it each time it rebuilds the two ciphers.
     */
    public final SecretKeySpec secretKey;
    public Cipher encryptCipher;
    public Cipher decryptCipher;

    static {
        StringFog.decrypt("", "");
        charsetName = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        transformation = StringFog.decrypt("", "");
        prefix = StringFog.decrypt("", "");
        iv = new byte[]{};
    }

    public StringCipher(String key1, String key2, String key3, byte[] salt) {
        byte[] material;

        try {
            // The parts are joined in order, so ("ab","c","d") and ("a","bc","d") give the same
            // key.
            String key = key1 + key2 + key3;

            SecretKeyFactory factory = SecretKeyFactory.getInstance(StringFog.decrypt("", ""));
            // Asks for 1024 iterations and a key length of 256 bits, which is 32 bytes of
            // material.
            KeySpec keySpec = new PBEKeySpec(key.toCharArray(), salt, 1024, 256);
            SecretKey secretKeyObj = factory.generateSecret(keySpec);
            material = secretKeyObj.getEncoded();
        } catch (GeneralSecurityException e) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            AdLog.warn(tag, message);
            try {
                MessageDigest sha = MessageDigest.getInstance(StringFog.decrypt("", ""));

                char[] temporaryKey = (key1 + key2 + key3).toCharArray();

                // each char contributes only its low byte to the digest
                for (char keyChar : temporaryKey) {
                    sha.update((byte) keyChar);
                }
                material = sha.digest();
            } catch (NoSuchAlgorithmException ex) {
                ErrorReporter.report(StringFog.decrypt("", ""), ex);
                throw null;
            }
        }
        // Both derivation paths feed the same SecretKeySpec, so the rest of the class works the
        // same whichever one ran.
        this.secretKey = new SecretKeySpec(material, StringFog.decrypt("", ""));
        initCiphers();
    }

    public final synchronized String encrypt(String text) {
        String encrypted = null;
        // Null or empty input is returned unchanged without touching the cipher.
        if (!(TextUtils.isEmpty(text))) {
            try {
                // The prefix is added before encryption so that decrypt can check that the
                // recovered text came from this scheme.
                byte[] encryptedBytes = encryptCipher.doFinal((prefix + text).getBytes(charsetName));
                encrypted = TextCodec.encode(encryptedBytes);

            } catch (UnsupportedEncodingException e) {
                // The ciphers are rebuilt before the exception is rethrown, so the next call
                // starts with freshly initialized Cipher objects.
                initCiphers();
                throw new RuntimeException(StringFog.decrypt("", ""), e);
            } catch (GeneralSecurityException e) {
                initCiphers();
                throw new RuntimeException(StringFog.decrypt("", ""), e);
            }
        } else {
            encrypted = text;
        }

        return encrypted;
    }

    public final String decrypt(String encrypted) throws CipherException {
        synchronized (this) {
            // Null or empty input skips decryption and yields null, whereas encrypt returns such
            // input unchanged.
            if (!TextUtils.isEmpty(encrypted)) {
                try {
                    // TextCodec.decode reverses the encoding done in encrypt; a DecodeException
                    // from it is handled like a cipher failure and rebuilds the ciphers.
                    byte[] decryptedBytes = decryptCipher.doFinal(TextCodec.decode(encrypted));

                    String decrypted = new String(decryptedBytes, charsetName);

                    // The prefix must start at index 0; a plaintext that holds it later, or lacks
                    // it, is rejected.
                    if (decrypted.indexOf(prefix) != 0) {
                        throw new CipherException(StringFog.decrypt("", "") + encrypted);
                    }

                    // Drops the prefix: with a 3-character prefix, a 10-character plaintext
                    // returns its last 7 characters.
                    return decrypted.substring(prefix.length(), decrypted.length());

                } catch (BadPaddingException e) {
                    initCiphers();
                    throw new CipherException(StringConcat.join("", "", encrypted, new StringBuilder().append(e.getMessage())));
                } catch (IllegalBlockSizeException e) {
                    initCiphers();
                    throw new CipherException(StringConcat.join("", "", encrypted, new StringBuilder().append(e.getMessage())));
                } catch (UnsupportedEncodingException e) {
                    // An unsupported charset is raised unchecked and, unlike the other failures,
                    // leaves the ciphers as they are.
                    throw new RuntimeException(StringFog.decrypt("", ""), e);
                } catch (DecodeException e) {
                    initCiphers();
                    throw new CipherException(StringConcat.join("", "", encrypted, new StringBuilder().append(e.getMessage())));
                }
            }
        }
        return null;
    }


    /**
     * Builds two separate Cipher instances from the same key and IV, one for each mode, so encrypt
     * and decrypt never re-initialize a shared object. A GeneralSecurityException is reported to
     * ErrorReporter and swallowed, so callers get no exception from this method.
     */
    public final void initCiphers() {
        SecretKeySpec key = secretKey;

        try {

            encryptCipher = Cipher.getInstance(transformation);
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

            decryptCipher = Cipher.getInstance(transformation);
            decryptCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            ErrorReporter.report(StringFog.decrypt("", ""), e);
        }

    }

}
