// Stand-in for com.nirvana.tools.core.AppUtils, part of the one-key phone-number login SDK (a vendor
// AAR not on Maven Central): only the member the project calls.
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
