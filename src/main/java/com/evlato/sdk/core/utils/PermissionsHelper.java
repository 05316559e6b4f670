package com.evlato.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionsHelper {
    /**
     * This allows you to check if a permission was granted or revoked
     */
    public static boolean checkPermission(final Context context, final String permission) {
        if (context == null) {
            return false;
        }
        try {
            int status;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                status = context.checkSelfPermission(permission);
            } else {
                status = context.getPackageManager().checkPermission(permission, context.getPackageName());
            }
            return status == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }

        return false;
    }

    /**
     * This allows you to check if permissions were granted or revoked
     */
    public static boolean checkPermissions(final Context context, final String... permissions) {
        if (context == null) {
            LogHelper.error("PermissionsHelper checkPermissions context is null");
            return false;
        }

        if (permissions == null || permissions.length == 0) {
            LogHelper.error("PermissionsHelper checkPermissions permissions is null");
            return false;
        }

        try {
            for (final String permission : permissions) {
                int status;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    status = context.checkSelfPermission(permission);
                } else {
                    status = context.getPackageManager().checkPermission(permission, context.getPackageName());
                }

                if (status != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }

        return false;
    }

    /**
     * Determine if every value in an array is PERMISSION_GRANTED.
     *
     * @param grantResults grant results values.
     * @return true is mean permission was granted.
     */
    public boolean isGranted(final int... grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }

        for (final int grantResult : grantResults) {
            // Check if permission was granted
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
