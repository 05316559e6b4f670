// Stand-in for androidx.fragment (not on Maven Central): the pages of a ViewPager, one fragment
// each, created through the activity's FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public View instantiateItem(ViewGroup container, int position) {
        return fragmentManager.addFragment(getItem(position), container);
    }
}
