/*
 * Converts between dp and pixel units using the display density, and reads the screen's width and
 * height in pixels. Unit conversions fall back to the raw input if the density cannot be read.
 * Screen-size lookups fall back to 0 if no window manager is available.
 */
package com.lanrelor.publisher.account.view.third.onekeylogin.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * Multiplies by the density and adds 0.5 before truncating, which rounds positive results to
     * the nearest pixel. For example, 10dp at density 3.0 gives 30.5, which becomes 30. If reading
     * the density throws, the dp value is returned unscaled, as if the density were 1.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Divides by the density, then rounds the same way as dp2px. For example, 45px at density 3.0
     * gives 15.5, which becomes 15. If reading the density throws, the pixel value is returned
     * truncated.
     */
    public static int px2dp(Context context, float pxValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * A new DisplayMetrics has zero fields, so a null window manager makes this method and
     * getPhoneHeightPixels return 0.
     */
    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }
}
