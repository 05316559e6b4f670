// Stand-in for androidx.core (not served on Maven Central): only the members the project calls,
// doing the plain thing on top of the Android classes.
package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.checkSelfPermission(permission);
        }
        return PackageManager.PERMISSION_GRANTED;
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id, context.getTheme());
    }
}
