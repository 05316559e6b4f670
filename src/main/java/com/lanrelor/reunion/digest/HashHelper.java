/*
 * Hashes a string by digesting its UTF-8 bytes with SHA-256 and keeping only the first half of the
 * digest as hex; hash just delegates to sha256Hex.
 */
package com.lanrelor.reunion.digest;

import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class HashHelper {

    public static String hash(String input) {

        return sha256Hex(input);
    }

    // Hex of the first 16 bytes of the SHA-256 digest
    public static String sha256Hex(String input) {

        try {

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(input.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = digest.digest();
            return StringHelper.toHexString(Arrays.copyOf(bytes, 16));

        } catch (NoSuchAlgorithmException e) {

            ReunionLog.printStackTrace(e);
        }

        // Reached only when SHA-256 is unavailable, so callers must handle a null result.
        return null;
    }
}
