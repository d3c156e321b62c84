/*
 * Builds the section A level-selection screen from the user profile held in the shared session,
 * and wires the drawer menu, the drawer header, twenty level buttons, the avatar and a progress
 * bar. onCreate reads SessionState.current first, because every later step branches on its
 * userProfile: on the level, on vipLevel, on the avatar fields, and on isOpenAccount, which
 * compares the profile's names. Level buttons get their listeners first, then those above the
 * user's level are locked, then the rest are coloured. For open accounts, the stored level is
 * raised to 21 at the end. onBackPressed either hands the back press to the drawer or shows an
 * exit dialog.
 */
package com.syvilio.olicomaths.ui.section_a;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.r0_2;

import com.syvilio.olicomaths.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import listeners.LevelClickListener;
import listeners.LevelTapListener;
import listeners.NavActionListener;
import listeners.NavItemListener;
import listeners.ResumeClickListener;

import f.c_2;
import f.j_2;

import handlers.ActivityViewClickListener;

import dialogs.ExitClickListener;

import models.UserProfile;

import session.SessionState;

/**
 * Every field below is set in onCreate, so code reading them before onCreate runs sees null for
 * the views and profile.
 */
public class MainActivitySectionA extends j_2 {

    /**
     * One field per level button, numbered as in the layout ids level_1_button to level_20_button;
     * each is looked up once in onCreate and then given a listener, a lock or a colour.
     */
    public Button level1Button;
    public Button level2Button;
    public Button level3Button;
    public Button level4Button;
    public Button level5Button;
    public Button level6Button;
    public Button level7Button;
    public Button level8Button;
    public Button level9Button;
    public Button level10Button;
    public Button level11Button;
    public Button level12Button;
    public Button level13Button;
    public Button level14Button;
    public Button level15Button;
    public Button level16Button;
    public Button level17Button;
    public Button level18Button;
    public Button level19Button;
    public Button level20Button;

    /**
     * Opens the profile through a LevelClickListener for ordinary accounts; for open accounts it
     * is only made unclickable.
     */
    public ImageButton avatarButton;

    /**
     * Copied from the session in onCreate; isOpenAccount reads it, so that method needs onCreate
     * to have run first.
     */
    public UserProfile userProfile;
    public SessionState sessionState;

    public static final int INITIAL_FLAG = 0;
    public int index = 0;

    /**
     * The order of steps matters: profile lookup, then listeners, then locks, then colours, then
     * the open-account level change. Each later step relies on the one before it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_section_a);

        // SessionState.current and its userProfile must be non-null here; otherwise the first
        // field access on the profile further down throws a NullPointerException.
        sessionState = SessionState.current;
        // Writes this screen's section name into the shared session object, so other code that
        // reads the same SessionState sees "A".
        sessionState.sectionName = "A";
        userProfile = sessionState.userProfile;

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar found here is also handed to the c_2 instance below; both need the same
        // view.
        x(toolbar);

        //Add a drawerToggleButton
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // One c_2 instance is built, registered with drawer.a, and then has f called on it; all
        // three steps use this same object.
        c_2 drawToggle = new c_2(this, drawer, toolbar);
        drawer.a(drawToggle);
        drawToggle.f();

        //Map nav items to controllers
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Get the header view of navigationView
        View headerView = navigationView.d();
        // Get the main menu of navigationView
        Menu navMenu = navigationView.getMenu();
        // The menu item ids must exist in the navigation menu; findItem would otherwise give null
        // and the calls below would throw.
        MenuItem profileMenuButton = navMenu.findItem(R.id.nav_profile);
        // This looks up the same drawer_layout view as above and passes it to every navigation
        // listener.
        DrawerLayout navDrawer = findViewById(R.id.drawer_layout);

        // If the profile button flag = true, set the button onClick listeners
        if (sessionState.profileEnabled) {
            // Navigation listeners come in two kinds, each taking codes 0 to 2. NavItemListener
            // takes 0 for profile, 1 for settings and 2 for about. NavActionListener takes 0 for
            // section, 1 for tutorials and 2 for log out. A new menu entry needs a code its
            // listener class handles.
            profileMenuButton.setOnMenuItemClickListener(new NavItemListener(this, navDrawer, 0));
        }
        // Else, hide the button
        else {
            // When profiles are disabled, the item is hidden and no listener is attached.
            profileMenuButton.setVisible(false);
        }
        // Set the sectionMenuButton onClick listener
        MenuItem sectionMenuButton = navMenu.findItem(R.id.nav_section);
        sectionMenuButton.setOnMenuItemClickListener(new NavActionListener(this, navDrawer, 0));
        // Set the settingsMenuButton onClick listener
        MenuItem settingsMenuButton = navMenu.findItem(R.id.nav_settings);
        settingsMenuButton.setOnMenuItemClickListener(new NavItemListener(this, navDrawer, 1));
        // Set the tutorialsMenuButton onClick listener
        MenuItem tutorialsMenuButton = navMenu.findItem(R.id.nav_tutorials);
        tutorialsMenuButton.setOnMenuItemClickListener(new NavActionListener(this, navDrawer, 1));
        // Set the aboutMenuButton onClick listener
        MenuItem aboutMenuButton = navMenu.findItem(R.id.nav_about);
        aboutMenuButton.setOnMenuItemClickListener(new NavItemListener(this, navDrawer, 2));
        // Set the logOutMenuButton onClick listener
        MenuItem logOutMenuButton = navMenu.findItem(R.id.nav_logout);
        logOutMenuButton.setOnMenuItemClickListener(new NavActionListener(this, navDrawer, 2));
        // The settings item keeps its listener from above but is hidden for open accounts, so
        // users cannot reach it from the menu.
        if (isOpenAccount()) {
            MenuItem settingsItem = navMenu.findItem(R.id.nav_settings);
            settingsItem.setVisible(false);
        }

        //Prepare drawer header
        TextView nameText = headerView.findViewById(R.id.nav_header_title);
        if (!isOpenAccount()) {
            // Capitalises only the first letter of each name and keeps the rest as stored; first
            // name "ab" and last name "cD" give "Ab CD". Both names must be non-empty, because
            // substring(0,1) on an empty string throws StringIndexOutOfBoundsException.
            nameText.setText(userProfile.firstName.substring(0,1).toUpperCase()
                    + userProfile.firstName.substring(1)
                    + " "
                    + userProfile.lastName.substring(0,1).toUpperCase()
                    + userProfile.lastName.substring(1));

            // For open accounts neither header text is set, so the layout's own title and subtitle
            // stay.
            TextView emailText = headerView.findViewById(R.id.nav_header_subtitle);
            emailText.setText(userProfile.email);
        }

        //Show vip icon if appropriate
        if (userProfile.vipLevel == 1) {
            // Only vipLevel exactly 1 swaps in the vip image; any other value leaves the layout's
            // icon.
            ImageView headerIcon = headerView.findViewById(R.id.nav_header_icon);
            headerIcon.setImageResource(R.mipmap.vip);
        }

        //Capture button IDs
        avatarButton = findViewById(R.id.avatar_button);

        // Each id must be in activity_main_section_a, because every button is used unconditionally
        // below.
        level1Button = findViewById(R.id.level_1_button);
        level2Button = findViewById(R.id.level_2_button);
        level3Button = findViewById(R.id.level_3_button);
        level4Button = findViewById(R.id.level_4_button);
        level5Button = findViewById(R.id.level_5_button);

        level6Button = findViewById(R.id.level_6_button);
        level7Button = findViewById(R.id.level_7_button);
        level8Button = findViewById(R.id.level_8_button);
        level9Button = findViewById(R.id.level_9_button);
        level10Button = findViewById(R.id.level_10_button);

        level11Button = findViewById(R.id.level_11_button);
        level12Button = findViewById(R.id.level_12_button);
        level13Button = findViewById(R.id.level_13_button);
        level14Button = findViewById(R.id.level_14_button);
        level15Button = findViewById(R.id.level_15_button);

        level16Button = findViewById(R.id.level_16_button);
        level17Button = findViewById(R.id.level_17_button);
        level18Button = findViewById(R.id.level_18_button);
        level19Button = findViewById(R.id.level_19_button);
        level20Button = findViewById(R.id.level_20_button);

        //For non-VIP, non-open accounts, the header icon gets a click listener with an information toast
        if ((userProfile.vipLevel != 1) && (!isOpenAccount())) {

            // This listener is attached only when the account is neither VIP nor open. A VIP open
            // account gets the vip image with no listener, and a non-VIP open account gets
            // neither.
            ImageView headerIcon = headerView.findViewById(R.id.nav_header_icon);
            // The toast is created once here and handed to the listener together with the code 5,
            // so the listener reuses the same instance.
            Toast informationToast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
            headerIcon.setOnClickListener(new ActivityViewClickListener(this, informationToast, 5));

        }

        // Add onClick methods to level buttons
        level1Button.setOnClickListener(new LevelClickListener(this, 1));
        // Odd buttons 1 to 9 use LevelClickListener with 1, 7, 8, 9, 10. Even buttons 2 to 10 use
        // LevelTapListener with 5 to 9. Buttons 11 to 20 alternate between LevelTapListener 0 to 4
        // and LevelClickListener 2 to 6. Counting the avatar's LevelClickListener 0, each code 0
        // to 10 of LevelClickListener and 0 to 9 of LevelTapListener is used exactly once.
        level2Button.setOnClickListener(new LevelTapListener(this, 5));
        level3Button.setOnClickListener(new LevelClickListener(this, 7));
        level4Button.setOnClickListener(new LevelTapListener(this, 6));
        level5Button.setOnClickListener(new LevelClickListener(this, 8));
        level6Button.setOnClickListener(new LevelTapListener(this, 7));
        level7Button.setOnClickListener(new LevelClickListener(this, 9));
        level8Button.setOnClickListener(new LevelTapListener(this, 8));
        level9Button.setOnClickListener(new LevelClickListener(this, 10));
        level10Button.setOnClickListener(new LevelTapListener(this, 9));
        level11Button.setOnClickListener(new LevelTapListener(this, 0));
        level12Button.setOnClickListener(new LevelClickListener(this, 2));
        level13Button.setOnClickListener(new LevelTapListener(this, 1));
        level14Button.setOnClickListener(new LevelClickListener(this, 3));
        level15Button.setOnClickListener(new LevelTapListener(this, 2));
        level16Button.setOnClickListener(new LevelClickListener(this, 4));
        level17Button.setOnClickListener(new LevelTapListener(this, 3));
        level18Button.setOnClickListener(new LevelClickListener(this, 5));
        level19Button.setOnClickListener(new LevelTapListener(this, 4));
        level20Button.setOnClickListener(new LevelClickListener(this, 6));

        // Level 1 button cannot be activated if user level < 1 i.e. the user does not have permission to enter
        if (userProfile.level < 1) {
            // Each lock block gets its drawable from q0_2.b using the grey colour and lock
            // drawable for that button, and places it on top. The text is reset from that level's
            // string resource.
            Drawable lockIcon = q0_2.b(this, R.color.grey, level1Button, this,
                    R.drawable.lock);
            level1Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level1Button.setText(getString(R.string.level_1));
            // Locks must come after the listeners, because setOnClickListener makes a view
            // clickable again. Clearing clickability first would be undone by that call.
            level1Button.setClickable(false);
        }

        // Level 2 button cannot be activated if user level < 2 i.e. the user does not have permission to enter
        if (userProfile.level < 2) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level2Button, this,
                    R.drawable.lock);
            level2Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level2Button.setText(getString(R.string.level_2));
            level2Button.setClickable(false);
        }

        // Level 3 button cannot be activated if user level < 3 i.e. the user does not have permission to enter
        if (userProfile.level < 3) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level3Button, this,
                    R.drawable.lock);
            level3Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level3Button.setText(getString(R.string.level_3));
            level3Button.setClickable(false);
        }

        // Level 4 button cannot be activated if user level < 4 i.e. the user does not have permission to enter
        if (userProfile.level < 4) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level4Button, this,
                    R.drawable.lock);
            // Only buttons 4, 9, 14 and 19 also get white text when locked; the text colour comes
            // from parsing the colour resource's string form with Color.parseColor.
            level4Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level4Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level4Button.setText(getString(R.string.level_4));
            level4Button.setClickable(false);
        }

        // Level 5 button cannot be activated if user level < 5 i.e. the user does not have permission to enter
        if (userProfile.level < 5) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level5Button, this,
                    R.drawable.lock);
            level5Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level5Button.setText(getString(R.string.level_5));
            level5Button.setClickable(false);
        }

        // Level 6 button cannot be activated if user level < 6 i.e. the user does not have permission to enter
        if (userProfile.level < 6) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level6Button, this,
                    R.drawable.lock);
            level6Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level6Button.setText(getString(R.string.level_6));
            level6Button.setClickable(false);
        }

        // Level 7 button cannot be activated if user level < 7 i.e. the user does not have permission to enter
        if (userProfile.level < 7) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level7Button, this,
                    R.drawable.lock);
            level7Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level7Button.setText(getString(R.string.level_7));
            level7Button.setClickable(false);
        }

        // Level 8 button cannot be activated if user level < 8 i.e. the user does not have permission to enter
        if (userProfile.level < 8) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level8Button, this,
                    R.drawable.lock);
            level8Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level8Button.setText(getString(R.string.level_8));
            level8Button.setClickable(false);
        }

        // Level 9 button cannot be activated if user level < 9 i.e. the user does not have permission to enter
        if (userProfile.level < 9) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level9Button, this,
                    R.drawable.lock);
            level9Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level9Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level9Button.setText(getString(R.string.level_9));
            level9Button.setClickable(false);
        }

        // Level 10 button cannot be activated if user level < 10 i.e. the user does not have permission to enter
        if (userProfile.level < 10) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level10Button, this,
                    R.drawable.lock);
            level10Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level10Button.setText(getString(R.string.level_10));
            level10Button.setClickable(false);
        }

        // Level 11 button cannot be activated if user level < 11 i.e. the user does not have permission to enter
        if (userProfile.level < 11) {
            // The thresholds run one per button, so level 7 locks buttons 8 to 20 and leaves
            // buttons 1 to 7 untouched; level 0 or below locks all twenty.
            Drawable lockIcon = q0_2.b(this, R.color.grey, level11Button, this,
                    R.drawable.lock);
            level11Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level11Button.setText(getString(R.string.level_11));
            level11Button.setClickable(false);
        }

        // Level 12 button cannot be activated if user level < 12 i.e. the user does not have permission to enter
        if (userProfile.level < 12) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level12Button, this,
                    R.drawable.lock);
            level12Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level12Button.setText(getString(R.string.level_12));
            level12Button.setClickable(false);
        }

        // Level 13 button cannot be activated if user level < 13 i.e. the user does not have permission to enter
        if (userProfile.level < 13) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level13Button, this,
                    R.drawable.lock);
            level13Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level13Button.setText(getString(R.string.level_13));
            level13Button.setClickable(false);
        }

        // Level 14 button cannot be activated if user level < 14 i.e. the user does not have permission to enter
        if (userProfile.level < 14) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level14Button, this,
                    R.drawable.lock);
            level14Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level14Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level14Button.setText(getString(R.string.level_14));
            level14Button.setClickable(false);
        }

        // Level 15 button cannot be activated if user level < 15 i.e. the user does not have permission to enter
        if (userProfile.level < 15) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level15Button, this,
                    R.drawable.lock);
            level15Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level15Button.setText(getString(R.string.level_15));
            level15Button.setClickable(false);
        }

        // Level 16 button cannot be activated if user level < 16 i.e. the user does not have permission to enter
        if (userProfile.level < 16) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level16Button, this,
                    R.drawable.lock);
            level16Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level16Button.setText(getString(R.string.level_16));
            level16Button.setClickable(false);
        }

        // Level 17 button cannot be activated if user level < 17 i.e. the user does not have permission to enter
        if (userProfile.level < 17) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level17Button, this,
                    R.drawable.lock);
            level17Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level17Button.setText(getString(R.string.level_17));
            level17Button.setClickable(false);
        }

        // Level 18 button cannot be activated if user level < 18 i.e. the user does not have permission to enter
        if (userProfile.level < 18) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level18Button, this,
                    R.drawable.lock);
            level18Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level18Button.setText(getString(R.string.level_18));
            level18Button.setClickable(false);
        }

        // Level 19 button cannot be activated if user level < 19 i.e. the user does not have permission to enter
        if (userProfile.level < 19) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level19Button, this,
                    R.drawable.lock);
            level19Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level19Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level19Button.setText(getString(R.string.level_19));
            level19Button.setClickable(false);
        }

        // Level 20 button cannot be activated if user level < 20 i.e. the user does not have permission to enter
        if (userProfile.level < 20) {
            Drawable lockIcon = q0_2.b(this, R.color.grey, level20Button, this,
                    R.drawable.lock);
            level20Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon, null, null);
            level20Button.setText(getString(R.string.level_20));
            level20Button.setClickable(false);
        }

        // The avatar image depends on avatarGroup and avatarIndex. Groups 1 to 4 each have their
        // own four images for index 0 to 3, and index 4 is one image shared by every group.
        if (userProfile.avatarGroup == 1) {

            switch (userProfile.avatarIndex) {
                case (0):
                    avatarButton.setImageResource(R.drawable.a_1_1);
                    break;
                case (1):
                    avatarButton.setImageResource(R.drawable.a_1_2);
                    break;
                case (2):
                    avatarButton.setImageResource(R.drawable.a_1_3);
                    break;
                case (3):
                    avatarButton.setImageResource(R.drawable.a_1_4);
                    break;
                case (4):
                    // Index 4 uses the image shared by all four groups.
                    avatarButton.setImageResource(R.drawable.a_u_4);
                    break;
                // Any other index, negative ones included, falls back to the group's first image.
                // A group outside 1 to 4 sets no image, so the layout's default stays.
                default:
                    avatarButton.setImageResource(R.drawable.a_1_1);
            }

        } else if (userProfile.avatarGroup == 2) {

            switch (userProfile.avatarIndex) {
                case (0):
                    avatarButton.setImageResource(R.drawable.a_2_1);
                    break;
                case (1):
                    avatarButton.setImageResource(R.drawable.a_2_2);
                    break;
                case (2):
                    avatarButton.setImageResource(R.drawable.a_2_3);
                    break;
                case (3):
                    avatarButton.setImageResource(R.drawable.a_2_4);
                    break;
                case (4):
                    avatarButton.setImageResource(R.drawable.a_u_4);
                    break;
                default:
                    avatarButton.setImageResource(R.drawable.a_2_1);
            }

        } else if (userProfile.avatarGroup == 3) {

            switch (userProfile.avatarIndex) {
                case (0):
                    avatarButton.setImageResource(R.drawable.a_3_1);
                    break;
                case (1):
                    avatarButton.setImageResource(R.drawable.a_3_2);
                    break;
                case (2):
                    avatarButton.setImageResource(R.drawable.a_3_3);
                    break;
                case (3):
                    avatarButton.setImageResource(R.drawable.a_3_4);
                    break;
                case (4):
                    avatarButton.setImageResource(R.drawable.a_u_4);
                    break;
                default:
                    avatarButton.setImageResource(R.drawable.a_3_1);
            }

        } else if (userProfile.avatarGroup == 4) {

            switch (userProfile.avatarIndex) {
                case (0):
                    avatarButton.setImageResource(R.drawable.a_4_1);
                    break;
                case (1):
                    avatarButton.setImageResource(R.drawable.a_4_2);
                    break;
                case (2):
                    avatarButton.setImageResource(R.drawable.a_4_3);
                    break;
                case (3):
                    avatarButton.setImageResource(R.drawable.a_4_4);
                    break;
                case (4):
                    avatarButton.setImageResource(R.drawable.a_u_4);
                    break;
                default:
                    avatarButton.setImageResource(R.drawable.a_4_1);
            }

        }

        // Open accounts get no profile listener; clickability is cleared directly instead.
        if (!isOpenAccount()) {
            avatarButton.setOnClickListener(new LevelClickListener(this, 0));
        } else {
            avatarButton.setClickable(false);
        }

        LinearProgressIndicator progressBar = findViewById(R.id.progress_indicator);
        Button messageButton = findViewById(R.id.progress_message_button);

        Resources resources = getResources();

        // The cast to double avoids integer division. Level 7 gives 7 / 20 = 0.35, times 100 is
        // 35, and that value is passed to a along with true. In int arithmetic 7 / 20 would be 0.
        // Level 20 gives 100, and a level above 20 gives more than 100.
        progressBar.a((int) (((double) userProfile.level / 20) * 100), true);
        // The format string user_level_addition receives the level as its only argument.
        messageButton.setText((resources.getString(R.string.user_level_addition, userProfile.level)));
        // The colour resource's text is parsed by Color.parseColor, so it must be in a form that
        // method accepts, such as #RRGGBB.
        avatarButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_blue_dark)));

        // Unlocked buttons are coloured through r0_2.j in a repeating cycle of five colours: red,
        // yellow, light blue, green, dark blue. Button 1 and button 6 both get red. Locked buttons
        // are skipped here because each check is the opposite of its lock check.
        if (userProfile.level >= 1) {
            r0_2.j(this, R.color.olico_red, level1Button);
        }

        if (userProfile.level >= 2) {
            r0_2.j(this, R.color.olico_yellow, level2Button);
        }

        if (userProfile.level >= 3) {
            r0_2.j(this, R.color.olico_blue_light, level3Button);
        }

        if (userProfile.level >= 4) {
            r0_2.j(this, R.color.olico_green, level4Button);
        }

        if (userProfile.level >= 5) {
            r0_2.j(this, R.color.olico_blue_dark, level5Button);
        }

        if (userProfile.level >= 6) {
            r0_2.j(this, R.color.olico_red, level6Button);
        }

        if (userProfile.level >= 7) {
            r0_2.j(this, R.color.olico_yellow, level7Button);
        }

        if (userProfile.level >= 8) {
            r0_2.j(this, R.color.olico_blue_light, level8Button);
        }

        if (userProfile.level >= 9) {
            r0_2.j(this, R.color.olico_green, level9Button);
        }

        if (userProfile.level >= 10) {
            r0_2.j(this, R.color.olico_blue_dark, level10Button);
        }

        if (userProfile.level >= 11) {
            r0_2.j(this, R.color.olico_red, level11Button);
        }

        if (userProfile.level >= 12) {
            r0_2.j(this, R.color.olico_yellow, level12Button);
        }

        if (userProfile.level >= 13) {
            r0_2.j(this, R.color.olico_blue_light, level13Button);
        }

        if (userProfile.level >= 14) {
            r0_2.j(this, R.color.olico_green, level14Button);
        }

        if (userProfile.level >= 15) {
            r0_2.j(this, R.color.olico_blue_dark, level15Button);
        }

        if (userProfile.level >= 16) {
            r0_2.j(this, R.color.olico_red, level16Button);
        }

        if (userProfile.level >= 17) {
            r0_2.j(this, R.color.olico_yellow, level17Button);
        }

        if (userProfile.level >= 18) {
            r0_2.j(this, R.color.olico_blue_light, level18Button);
        }

        if (userProfile.level >= 19) {
            r0_2.j(this, R.color.olico_green, level19Button);
        }

        if (userProfile.level >= 20) {
            r0_2.j(this, R.color.olico_blue_dark, level20Button);
        }

        // This runs after every lock, colour and progress step. The buttons and bar on this screen
        // therefore reflect the stored level, and only later readers of the session see the new
        // value.
        if (isOpenAccount()) {
            // 21 is above every threshold from 1 to 20 used here, so any code testing these levels
            // against this profile finds them all unlocked.
            userProfile.level = 21;
            // Stores the profile back into the session so the raised level is what others read
            // through SessionState.
            sessionState.userProfile = userProfile;
            // Removes the upgrade message for open accounts; GONE also frees its layout space.
            findViewById(R.id.upgrade_message_button).setVisibility(View.GONE);
        }
    }

    //open system verification
    public final boolean isOpenAccount() {
        // Both names must match "open" exactly, including case. A null firstName throws a
        // NullPointerException, and a null lastName does so only when firstName is "open".
        // onCreate calls this several times, and each call reads the current userProfile field.
        return userProfile.firstName.equals("open") && userProfile.lastName.equals("open");
    }

    /**
     * super.onBackPressed is never called, so a back press does not close the activity directly;
     * leaving happens only through the dialog's listeners.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // When drawer.o() returns true, drawer.c() handles the press and no dialog is shown.
        if (drawer.o()) {
            drawer.c();
        } else {
            // A new dialog is built on every back press that reaches this branch, so repeated
            // presses can stack several dialogs.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_log_out);
            // The transparent window background lets the dialog_log_out layout's own background
            // show, without the default dialog frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button leave = (Button) dialog.findViewById(R.id.exitButton);
            leave.setEnabled(true);
            // The exit listener receives this activity, the dialog and the code 1, so it can act
            // on both.
            leave.setOnClickListener(new ExitClickListener(this, dialog, 1));

            Button btnAddCustomer = (Button) dialog.findViewById(R.id.resumeButton);
            btnAddCustomer.setEnabled(true);
            // The resume listener receives only the dialog and the code 0; it has no reference to
            // the activity.
            btnAddCustomer.setOnClickListener(new ResumeClickListener(dialog, 0));
            // show is called only after both buttons are enabled and wired, so neither button can
            // be pressed before it has a listener.
            dialog.show();
        }
    }
}
