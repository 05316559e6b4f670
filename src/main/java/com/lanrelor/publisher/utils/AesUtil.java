/*
 * encrypt and decrypt each build a new Cipher through cipher and catch every exception, logging it
 * and returning null, so a null result means either null input or a failed operation.
 */
package com.lanrelor.publisher.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the real-name values the server exchanges with the account screens (messages say
 * encryptType "AES"): AES/ECB/PKCS5Padding, the key's UTF-8 bytes zero-padded to 16, 24 or 32
 * bytes, the cipher text in Base64 without line breaks.
 */
public class AesUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String key, String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            byte[] cipherBytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipherBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            return null;
        }
    }

    public static String decrypt(String key, String cipherText) {
        if (cipherText == null) {
            return null;
        }
        try {
            // Text that is not valid Base64, or whose decoded length is not a multiple of the
            // 16-byte block, throws here and yields null.
            byte[] plainBytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // A null key throws here, and the calling method turns that into a null result.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // Example: a 5-byte key is zero-padded to 16 bytes (AES-128), a 20-byte key is padded to
        // 24, and a 40-byte key is cut by copyOf to its first 32.
        int length = keyBytes.length <= 16 ? 16 : keyBytes.length <= 24 ? 24 : 32;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(keyBytes, length), "AES"));
        return cipher;
    }
}
