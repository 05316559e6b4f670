package com.lanrelor.reunion.helper;

import android.view.WindowManager;

public final /* synthetic */ class h$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
