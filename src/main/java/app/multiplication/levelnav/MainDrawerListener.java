/*
 * Navigates from the multiplication main screen's drawer menu, with each menu item getting its own
 * listener whose index picks the destination. Indices 0 to 4 open the update-user, section,
 * settings, help and about screens. Every branch finishes the host and closes the drawer, and the
 * click is always reported as handled.
 */
package app.multiplication.levelnav;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;
import com.syvilio.olicomaths.ui.shared.AboutActivity;
import com.syvilio.olicomaths.ui.shared.HelpActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;

public final class MainDrawerListener implements MenuItem.OnMenuItemClickListener {

    /**
     * Fixed per menu item; any value outside 0 to 4 only finishes the host without opening another
     * screen.
     */
    public final int index;
    public final MultiplicationMainActivity activity;
    public final DrawerLayout drawerLayout;
    
    public MainDrawerListener(MultiplicationMainActivity activity, DrawerLayout drawerLayout, int index){
        this.index = index;
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }
    
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MultiplicationMainActivity host = activity;
        // Local copy of the drawer, closed by every branch after the host has been finished.
        DrawerLayout drawerLayout = this.drawerLayout;
        int selected = this.index;
        switch (selected) {
            case 0:
                // Each case starts the new screen before calling finish, and closeDrawers runs
                // last.
                host.startActivity(new Intent(host, UpdateUserActivity.class));
                host.finish();
                drawerLayout.closeDrawers();
                break;
            case 1:
                host.startActivity(new Intent(host, SectionActivity.class));
                host.finish();
                drawerLayout.closeDrawers();
                break;
            case 2:
                host.startActivity(new Intent(host, SettingsActivity.class));
                host.finish();
                drawerLayout.closeDrawers();
                break;
            case 3:
                host.startActivity(new Intent(host, HelpActivity.class));
                host.finish();
                drawerLayout.closeDrawers();
                break;
            case 4:
                host.startActivity(new Intent(host, AboutActivity.class));
                host.finish();
                drawerLayout.closeDrawers();
                break;
            default:
                // No screen is started here, so the host simply closes.
                host.finish();
                drawerLayout.closeDrawers();
                break;
        }
        // Returning true tells the menu that the click was consumed, for every index.
        return true;
    }
}
