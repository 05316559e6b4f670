/*
 * Reads this app's version code, version name, package name, PackageManager, PackageInfo and
 * signing-certificate fingerprint, memoizing each in LocalCache under its own fixed key. Each
 * getter first looks up its key and uses the value only if it has the expected type. Otherwise it
 * queries the Context and stores what it got, including a fallback 0, "" or null.
 * getPackageSignature builds on getPackageInfo, which uses the cached package name and manager, so
 * the first signature call fills several entries.
 */
package com.evlato.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.evlato.sdk.core.cache.LocalCache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class PackageHelper {
    private static final String KEY_APP_VERSION_CODE = "app.version.code";
    private static final String KEY_APP_VERSION_NAME = "app.version.name";
    private static final String KEY_PACKAGE_INFO = "package.info";
    private static final String KEY_PACKAGE_MANAGER = "package.manager";
    private static final String KEY_PACKAGE_NAME = "package.name";
    private static final String KEY_PACKAGE_SIGNATURE = "package.signature";

    public static int getAppVersionCode(Context context) {
        Object value = LocalCache.getValue(KEY_APP_VERSION_CODE, null);
        int versionCode = 0;
        // Only an Integer counts as a hit; a missing entry or a null falls through to the lookup.
        if (value instanceof Integer) {
            versionCode = (int) value;
        } else {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LogHelper.error("DeviceHelper getAppVersionCode error", e);
            }
            // Stored even after a failed lookup, so a later hit returns that 0 without asking the
            // PackageManager again.
            LocalCache.put(KEY_APP_VERSION_CODE, versionCode);
        }

        return versionCode;
    }

    public static String getAppVersionName(Context context) {
        Object value = LocalCache.getValue(KEY_APP_VERSION_NAME, null);
        String versionName = "";
        if (value instanceof String) {
            versionName = (String) value;
        } else {
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                LogHelper.error("DeviceHelper getAppVersionName error: ", e);
            }

            // versionName can be null when the app sets none; normalizing it to "" lets later
            // calls pass the String check and hit the cache.
            if (null == versionName) {
                versionName = "";
            }

            LocalCache.put(KEY_APP_VERSION_NAME, versionName);
        }

        return versionName;
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;

        Object value = LocalCache.getValue(KEY_PACKAGE_INFO, null);
        if (value instanceof PackageInfo) {
            packageInfo = (PackageInfo) value;
        } else {
            String packageName = getPackageName(context);
            PackageManager packageManager = getPackageManager(context);

            // The query is skipped when the manager is missing or the name is blank, and
            // packageInfo then stays null.
            if (packageManager != null && !StringHelper.isRealEmpty(packageName)) {
                try {
                    // GET_SIGNATURES is requested so that getPackageSignature can read signatures
                    // from this cached object.
                    packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                } catch (PackageManager.NameNotFoundException exception) {
                    LogHelper.printStackTrace(exception);
                }
            }

            // A null PackageInfo is stored too, but the instanceof test treats it as a miss, so
            // the lookup runs again on the next call.
            LocalCache.put(KEY_PACKAGE_INFO, packageInfo);
        }

        return packageInfo;
    }

    public static PackageManager getPackageManager(Context context) {
        PackageManager manager;
        Object value = LocalCache.getValue(KEY_PACKAGE_MANAGER, null);
        if (value instanceof PackageManager) {
            manager = (PackageManager) value;
        } else {
            manager = context.getPackageManager();
            LocalCache.put(KEY_PACKAGE_MANAGER, manager);
        }

        return manager;
    }

    public static String getPackageName(Context context) {
        String name;
        Object value = LocalCache.getValue(KEY_PACKAGE_NAME, null);
        if (value instanceof String) {
            name = (String) value;
        } else {
            name = context.getPackageName();
            if (null == name) {
                name = "";
            }

            LocalCache.put(KEY_PACKAGE_NAME, name);
        }

        return name;
    }

    public static String getPackageSignature(Context context) {
        Object value = LocalCache.getValue(KEY_PACKAGE_SIGNATURE, null);

        String result = "";
        if (value instanceof String) {
            result = (String) value;
        } else {
            PackageInfo packageInfo = getPackageInfo(context);
            if (packageInfo != null) {
                Signature[] signatures = packageInfo.signatures;

                byte[] cert = signatures[0].toByteArray();

                try {
                    // SHA-1 of the first certificate's encoded bytes gives 20 bytes, rendered
                    // below as two-digit uppercase hex pairs joined by colons, 59 characters in
                    // all.
                    MessageDigest md = MessageDigest.getInstance("SHA1");
                    byte[] publicKey = md.digest(cert);
                    StringBuilder hexString = new StringBuilder();
                    for (int i = 0; i < publicKey.length; i++) {
                        // 0xFF & maps a negative byte into 0–255, so -1 becomes 255 and prints as
                        // FF; Locale.US keeps the uppercasing independent of the device locale.
                        String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                        if (i != 0) hexString.append(":");

                        // Pads single digits, so 0x0A prints as 0A and every pair stays two
                        // characters wide.
                        if (1 == appendString.length()) hexString.append("0");
                        hexString.append(appendString);
                    }
                    result = hexString.toString();
                } catch (NoSuchAlgorithmException exception) {
                    LogHelper.printStackTrace(exception);
                }
            }

            // An empty result, from no PackageInfo or no SHA1 provider, is cached as "", which is
            // a String and therefore a hit on later calls.
            LocalCache.put(KEY_PACKAGE_SIGNATURE, result);
        }

        return result;
    }
}
