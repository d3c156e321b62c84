/*
 * Feeds the leaderboard ViewPager from two parallel public lists, which the activity fills before
 * the pager reads them.
 */
package widgets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The leaderboard tabs. The activity fills fragments and titles in pairs, so index i of each list
 * is the same tab.
 */
public final class LeaderboardPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public LeaderboardPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // The page count comes from fragments alone, so if titles is shorter than fragments,
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
