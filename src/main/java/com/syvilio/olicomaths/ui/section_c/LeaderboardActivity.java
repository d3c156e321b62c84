/*
 * Shows a leaderboard screen with three tabbed pages, Weekly, Overall and School, in a swipeable
 * pager linked to a tab bar. Back, from either the device or the toolbar, opens
 * MainActivitySectionC and closes this screen.
 */
package com.syvilio.olicomaths.ui.section_c;

import common.ActivityClickListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import leaderboard.OverallLeaderboardFragment;
import leaderboard.SchoolLeaderboardFragment;
import leaderboard.WeeklyLeaderboardFragment;

import com.syvilio.olicomaths.R;
import com.google.android.material.tabs.TabLayout;

import f.j_2;

import adapter.LeaderboardPagerAdapter;

public class LeaderboardActivity extends j_2 {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        Toolbar toolbar = findViewById(R.id.toolbar);
        x(toolbar);

        u().m(true);

        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 4));
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);

        LeaderboardPagerAdapter adapter = new LeaderboardPagerAdapter(q());
        // Tab order follows insertion order: Weekly is page 0, Overall 1, School 2.
        adapter.addFragment(new WeeklyLeaderboardFragment(), "Weekly");
        adapter.addFragment(new OverallLeaderboardFragment(), "Overall");
        adapter.addFragment(new SchoolLeaderboardFragment(), "School");

        viewPager.setAdapter(adapter);
        // Opens on the Overall page; setupWithViewPager then takes each tab's title from the
        // adapter.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public final void onBackPressed() {
        // Starts the main screen explicitly and finishes this one rather than popping the back
        // stack.
        Intent intent = new Intent(this, MainActivitySectionC.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public final boolean w() {
        // Runs the same back navigation and returns true.
        onBackPressed();
        return true;
    }
}
