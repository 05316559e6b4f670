/*
 * Computes SHA-256 digests of UTF-8 text and returns them as hex strings, either the full 32-byte
 * digest or only its first 16 bytes; encrypt forwards to the 16-byte form. Failures are logged and
 * the methods then return null.
 */
package com.evlato.sdk.core.encrypt;

import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * 数据加密辅助类
 */

public class EncryptHelper {

    public static String encrypt(String data) {
        return encryptSha128(data);
    }

    /**
     * The digest is SHA-256, cut to its first 16 bytes, so the hex string is half as long as the
     * one from encryptSha256.
     */
    public static String encryptSha128(String data) {
        String ret = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(data.getBytes("UTF-8"));
            // 取SHA-256摘要的前16个字节（128bit）
            ret = StringHelper.toHexString(Arrays.copyOf(md.digest(), 16));

        } catch (NoSuchAlgorithmException e) {
            LogHelper.printStackTrace(e);
        } catch (UnsupportedEncodingException e) {
            LogHelper.printStackTrace(e);
        }
        // ret stays null when SHA-256 or UTF-8 is unavailable, because those exceptions are only
        // logged.
        return ret;
    }

    public static String encryptSha256(String data) {
        String ret = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(data.getBytes("UTF-8"));
            // Hex form of the full 32-byte SHA-256 digest.
            ret = StringHelper.toHexString(md.digest());

        } catch (NoSuchAlgorithmException e) {
            LogHelper.printStackTrace(e);
        } catch (UnsupportedEncodingException e) {
            LogHelper.printStackTrace(e);
        }
        return ret;
    }

}
