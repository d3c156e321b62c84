// A stand-in for com.google.android.material.tabs.TabLayout, because no registry here serves Material Components.
// One text tab per pager page; tapping a tab shows that page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> {
                viewPager.setCurrentItem(position);
                markSelected(position);
            });
            addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Tab fading follows only taps on these tabs, and a setCurrentItem call made elsewhere
        // leaves it as it was. Material's TabLayout listens to the pager and follows every page
        // change.
        markSelected(viewPager.getCurrentItem());
    }

    // The selected tab is drawn in full, the others faded.
    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }
}
