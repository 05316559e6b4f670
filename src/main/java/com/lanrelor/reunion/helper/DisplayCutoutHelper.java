/*
 * Copies the given mode into the layout params' display cutout field, changing nothing else.
 */
package com.lanrelor.reunion.helper;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
