/*
 * Checks for the Alipay app by asking the package manager for its package info; a
 * NameNotFoundException means it is not installed.
 */
package com.lanrelor.publisher.core.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the Alipay app is installed.
 */
public class AliPayHelper {

    /**
     * Package name of the Alipay app, looked up by checkAppInstalled.
     */
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean checkAppInstalled(Context context) {
        try {
            // getPackageInfo throws when the package is absent rather than returning null, so the
            // catch below yields false.
            return context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
