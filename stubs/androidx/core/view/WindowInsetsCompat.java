// Stand-in for androidx.core (not served on Maven Central): only the members the project calls,
// over android.view.WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    private final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    @SuppressWarnings("deprecation")
    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    @SuppressWarnings("deprecation")
    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    WindowInsets toWindowInsets() {
        return insets;
    }
}
