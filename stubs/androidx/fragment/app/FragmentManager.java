// Stand-in for androidx.fragment (not on Maven Central): creates fragments of one activity in
// their containers.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final Activity host;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    View addFragment(Fragment fragment, ViewGroup container) {
        fragment.host = host;
        // Skips onStart and passes null state; the library calls onStart too.
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.onViewCreated(fragment.view, null);
        }
        fragment.onResume();
        return fragment.view;
    }
}
