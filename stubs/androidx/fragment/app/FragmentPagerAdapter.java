// A stand-in for androidx.fragment.app.FragmentPagerAdapter, because no registry here serves AndroidX Fragment.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    // Adds the page's view to the container, making it on first use.
    public Object instantiateItem(ViewGroup container, int position) {
        // getItem runs on every call here, while AndroidX calls it only when no fragment exists
        // yet for that position.
        Fragment fragment = getItem(position);
        if (fragment.view == null) {
            fragment.activity = fragmentManager.activity;
            fragment.view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
        }
        container.addView(fragment.view);
        return fragment;
    }
}
