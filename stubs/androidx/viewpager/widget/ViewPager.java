// A stand-in for androidx.viewpager.widget.ViewPager, because no registry here serves AndroidX ViewPager.
// It shows the current page only; pages change through setCurrentItem (TabLayout's tabs call it), not by swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The item is used as given. AndroidX ViewPager clamps it into 0 to count minus 1 before
     * showing a page.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        removeAllViews();
        adapter.instantiateItem(this, item);
    }
}
