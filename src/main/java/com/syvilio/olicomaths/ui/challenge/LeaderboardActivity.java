/*
 * Hosts the three leaderboard tabs in a ViewPager. onCreate fills the pager adapter's parallel
 * fragment and title lists, attaches the adapter, opens on the Overall page and links the
 * TabLayout to the pager. The up arrow and the back key both lead to ChallengeMainActivity.
 */
package com.syvilio.olicomaths.ui.challenge;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.syvilio.olicomaths.R;
import com.google.android.material.tabs.TabLayout;

import app.listeners2.ClickRouter;

import app.leaderboard.AllLeaderboardFragment;
import app.leaderboard.SchoolLeaderboardFragment;
import app.leaderboard.WeeklyLeaderboardFragment;

import java.util.ArrayList;

import widgets.LeaderboardPagerAdapter;

/**
 * An activity showing the weekly, overall and school leaderboards in tabs
 */
public class LeaderboardActivity extends AppCompatActivity {
    public static final int DEFAULT_TAB_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        // Setting toolbar and back button.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ClickRouter(4, this));

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);

        LeaderboardPagerAdapter adapter = new LeaderboardPagerAdapter(
                getSupportFragmentManager());
        WeeklyLeaderboardFragment weeklyFragment = new WeeklyLeaderboardFragment();
        // The two lists are paired by index, so each fragment must be added together with its
        // title in the same order: 0 Weekly, 1 Overall, 2 School.
        ArrayList fragments = adapter.fragments;
        fragments.add(weeklyFragment);
        ArrayList titles = adapter.titles;
        titles.add("Weekly");
        fragments.add(new AllLeaderboardFragment());
        titles.add("Overall");
        fragments.add(new SchoolLeaderboardFragment());
        titles.add("School");
        viewPager.setAdapter(adapter);
        // Index 1 is the Overall page, so the screen opens on it.
        viewPager.setCurrentItem(1);
        // Linked after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Opens ChallengeMainActivity and finishes, so this screen leaves the back stack.
        Intent intent = new Intent(LeaderboardActivity.this, ChallengeMainActivity.class);
        startActivity(intent);
        finish();
    }
}
