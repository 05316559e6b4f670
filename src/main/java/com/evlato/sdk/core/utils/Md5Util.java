/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as hex through HexHelper, or null
 * if the algorithm or encoding is unavailable.
 */
package com.evlato.sdk.core.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static final String DEFAULT_DIGEST = "MD5";

    private static final String DEFAULT_ENCODING = "UTF-8";

    public static String encrypt(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance(DEFAULT_DIGEST);
            // A null text throws NullPointerException here, which the catch does not cover.
            md5.update(text.getBytes(DEFAULT_ENCODING));
            return HexHelper.toHexString(md5.digest());
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            LogHelper.error("[md5 helper failed to encrypt.]" + e.getMessage());
            return null;
        }
    }
}
