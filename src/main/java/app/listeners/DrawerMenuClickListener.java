/*
 * Opens the screen for one drawer menu entry of AdditionMainActivity, then finishes that activity
 * and closes the drawer. Each instance is tied to one entry through the index given at
 * construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.shared.AboutActivity;
import com.syvilio.olicomaths.ui.shared.HelpActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;

public final class DrawerMenuClickListener implements MenuItem.OnMenuItemClickListener {

    /**
     * Fixed for each instance. Indexes 0 to 4 each pick a screen; any other value only closes the
     * current one.
     */
    public final int menuIndex;
    public final AdditionMainActivity activity;
    public final DrawerLayout drawerLayout;

    public DrawerMenuClickListener(AdditionMainActivity activity, DrawerLayout drawerLayout, int menuIndex) {
        this.menuIndex = menuIndex;
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    /**
     * The MenuItem argument is never read and the target comes only from menuIndex, so each menu
     * item needs its own listener. Every branch returns true, which tells the menu the click was
     * handled.
     */
    @Override/*Choose any screen on applications
                                drawer(Menu Bar) and decide which
                                next screen will be shown*/
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        switch (menuIndex) {
            case 0: // Profile
                intent = new Intent(activity, UpdateUserActivity.class);
                activity.startActivity(intent);
                // Calling finish after startActivity takes AdditionMainActivity off the back
                // stack, so pressing Back on the new screen does not return to it.
                activity.finish();
                drawerLayout.closeDrawers();
                return true;
            case 1: // Sections
                intent = new Intent(activity, SectionActivity.class);
                activity.startActivity(intent);
                activity.finish();
                drawerLayout.closeDrawers();
                return true;
            case 2: // Settings
                intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                activity.finish();
                drawerLayout.closeDrawers();
                return true;
            case 3: // Help
                intent = new Intent(activity, HelpActivity.class);
                activity.startActivity(intent);
                activity.finish();
                drawerLayout.closeDrawers();
                return true;
            case 4: // About
                intent = new Intent(activity, AboutActivity.class);
                activity.startActivity(intent);
                activity.finish();
                drawerLayout.closeDrawers();
                return true;
            // Any index outside 0 to 4, negatives included, lands here. No screen is started; the
            // activity is only finished.
            default: // Finish
                activity.finish();
                drawerLayout.closeDrawers();
                return true;
        }
    }
}
