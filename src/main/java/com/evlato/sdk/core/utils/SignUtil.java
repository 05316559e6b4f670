/*
 * Builds an MD5 request signature from a map's values plus a secret, and computes the app's
 * signing-certificate SHA-1 fingerprint once, holding it in a static field. initPckSh1Signature
 * must run with a Context before getSh1Signature returns anything but null. The fingerprint uses
 * the same colon-separated uppercase hex as PackageHelper.getPackageSignature but is kept outside
 * LocalCache.
 */
package com.evlato.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

public class SignUtil {
    private static String sha1Signature;

    public static String generateSign(Map<String, Object> itemsMap, String appSecret) {
        StringBuilder itemString = new StringBuilder();
        // Values are joined in the map's iteration order, skipping nulls and adding no keys or
        // separators: {a=1, b=null, c=2} with secret s hashes the string 12s, so the map type
        // decides the order.
        for (Map.Entry<String, Object> entry : itemsMap.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            itemString.append(entry.getValue());
        }
        itemString.append(appSecret);

        return Md5Util.encrypt(itemString.toString());
    }

    public static String getSh1Signature() {
        return sha1Signature;
    }

    public static void initPckSh1Signature(Context context) {
        // Once a non-empty fingerprint is stored, later calls return without touching the
        // PackageManager; a failed attempt leaves it null, so the next call tries again.
        if (!TextUtils.isEmpty(sha1Signature)) {
            return;
        }

        if (null == context) {
            return;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // 取第一个签名计算 SHA1 值
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (i != 0) hexString.append(":");
                if (1 == appendString.length()) hexString.append("0");
                hexString.append(appendString);
            }
            sha1Signature = hexString.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            LogHelper.printStackTrace(e);
        }
    }
}
