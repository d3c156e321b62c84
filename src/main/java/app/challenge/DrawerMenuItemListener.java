/*
 * Handles taps in the navigation drawer of the challenge main screen. The mode set at construction
 * picks the destination: 0 user update, 1 leaderboard, 2 sections, 3 settings, 4 help, 5 about.
 * Any other value only closes the current screen. Every branch finishes the activity and closes
 * the drawer, and the click is always reported as handled.
 */
package app.challenge;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.challenge.LeaderboardActivity;
import com.syvilio.olicomaths.ui.shared.AboutActivity;
import com.syvilio.olicomaths.ui.shared.HelpActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;

public final class DrawerMenuItemListener
    implements
    android.view.MenuItem.OnMenuItemClickListener
{
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return handleMenuItemClick(item, this.mode);
    }
    
    /**
     * The clicked item is never examined, so the mode alone decides the target; each menu item
     * needs its own listener instance.
     */
    public final int mode;
    public final ChallengeMainActivity activity;
    public final DrawerLayout drawerLayout;
    public DrawerMenuItemListener(
        ChallengeMainActivity activity,
        DrawerLayout drawerLayout,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }
    
    private boolean handleMenuItemClick(
        MenuItem item,
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    // Each branch starts the next screen before finishing this one, so back does
                    // not return to the challenge main screen. drawerLayout.closeDrawers() runs last
                    // in every branch.
                    activity.startActivity(new Intent(activity, UpdateUserActivity.class));
                    activity.finish();
                    drawerLayout.closeDrawers();
                }
                break;
            }
            case 1: {
                {
                    activity.startActivity(new Intent(activity, LeaderboardActivity.class));
                    activity.finish();
                    drawerLayout.closeDrawers();
                }
                break;
            }
            case 2: {
                {
                    activity.startActivity(new Intent(activity, SectionActivity.class));
                    activity.finish();
                    drawerLayout.closeDrawers(); // Close drawer
                }
                break;
            }
            case 3: {
                {
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    activity.finish();
                    drawerLayout.closeDrawers(); // Close drawer
                }
                break;
            }
            case 4: {
                {
                    activity.startActivity(new Intent(activity, HelpActivity.class));
                    activity.finish();
                    drawerLayout.closeDrawers();
                }
                break;
            }
            case 5: {
                {
                    activity.startActivity(new Intent(activity, AboutActivity.class));
                    activity.finish();
                    drawerLayout.closeDrawers();
                }
                break;
            }
            default: {
                {
                    // The default path starts nothing. Finishing here leaves whatever activity
                    // sits beneath in the back stack, if there is one.
                    activity.finish();
                    drawerLayout.closeDrawers();
                }
            }
        }
        // Returning true marks the click as handled, so the menu does no further processing for
        // it.
        return true;
    }
}
