/*
 * Builds the addition level-selection screen from the user held in the shared AppState singleton.
 * onCreate tags the session with mode "A" and wires the navigation drawer and its header. It then
 * locks or colours twenty level buttons, picks the avatar image and fills the progress bar, all
 * from the profile's additionLevel, avatar and additionAvatarUpgrade fields. Clicks go to listener
 * objects built with this activity or a dialog plus an integer code. userProfile is the same
 * object as appSession.user, so the guest level of 21 written at the end of onCreate reaches the
 * session, and isGuestUser can only run after onCreate has set userProfile.
 */
package com.syvilio.olicomaths.ui.addition;

import model.UserProfile;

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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.j1_2;

import core.AppState;

import app.listeners.DialogButtonListener;
import app.listeners.MainMenuClickListener;
import app.listeners.DrawerMenuClickListener;

import com.syvilio.olicomaths.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.widgets.DialogClickListener;

public class AdditionMainActivity extends AppCompatActivity {

    /**
     * Twenty level buttons, filled by findViewById in onCreate; button N stays unlocked only when
     * additionLevel is at least N, otherwise it gets the lock drawable and is made unclickable.
     */
    public Button level1Button, level2Button, level3Button, level4Button, level5Button;
    public Button level6Button, level7Button, level8Button, level9Button, level10Button;
    public Button level11Button, level12Button, level13Button, level14Button, level15Button;
    public Button level16Button, level17Button, level18Button, level19Button, level20Button;

    /**
     * Its image comes from avatar and additionAvatarUpgrade; only non-guests get a click listener
     * on it.
     */
    public ImageButton avatarButton;

    public static final int DEFAULT_VALUE = 0;
    public int selectedLevel = DEFAULT_VALUE;

    /**
     * Assigned from appSession.user in onCreate and null before that, so any method reading it,
     * isGuestUser included, must not run earlier.
     */
    public UserProfile userProfile;

    /**
     * Points at AppState.instance; onCreate writes mode into it and, for guests, reassigns its
     * user.
     */
    public AppState appSession;

    /**
     * Back press never calls super, so it does not finish the activity by itself. When the
     * start drawer is open it closes it; otherwise it opens the log-out dialog, with
     * exit on DialogClickListener code 2 and resume on DialogButtonListener code 0.
     */
    @Override
    public final void onBackPressed() {
        // Looked up on each press rather than kept in a field; it is the same drawer_layout view
        // that onCreate wires to the toolbar toggle.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Dialog dialog = new Dialog(this);

            // Window features must be requested before content is set, so this call has to stay
            // ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_log_out);
            // A transparent window background leaves only the dialog_log_out layout's own
            // background drawn around its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button exitButton = dialog.findViewById(R.id.exitButton);
            exitButton.setEnabled(true);
            // Unlike the resume listener, the exit listener is handed the activity as well as the
            // dialog.
            exitButton.setOnClickListener(new DialogClickListener(this,
                2, dialog));

            Button resumeButton = dialog.findViewById(R.id.resumeButton);
            resumeButton.setEnabled(true);
            resumeButton.setOnClickListener(new DialogButtonListener(dialog, 0));

            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle state) {
        // setContentView must come before every findViewById below, or each lookup returns null.
        super.onCreate(state);
        setContentView(R.layout.activity_addition_main);

        appSession = AppState.instance;
        // The mode tag is stored on the shared session before any listener is created; nothing in
        // this class reads it back.
        appSession.mode = "A";
        // Plain reference assignment, so userProfile and appSession.user are one object and field
        // writes through either are seen by both.
        userProfile = appSession.user;

        Toolbar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle links the toolbar's navigation button to the drawer; calling syncState after
        // adding it as a listener makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        Menu menu = navigationView.getMenu();
        // Same drawer_layout id as drawer above, so both variables refer to one view; this one is
        // handed to every drawer listener.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        MenuItem profileMenuItem = menu.findItem(R.id.nav_profile);
        // With online false the profile item gets no listener and is hidden. The other
        // items take DrawerMenuClickListener indices 1 to 5 in the order section, settings,
        // tutorials, about, logout.
        if (appSession.online)
            profileMenuItem.setOnMenuItemClickListener(
                new DrawerMenuClickListener(this, drawerLayout, 0)
            );
        else
            profileMenuItem.setVisible(false);
        menu.findItem(R.id.nav_section).setOnMenuItemClickListener(
            new DrawerMenuClickListener(this, drawerLayout, 1)
        );
        menu.findItem(R.id.nav_settings).setOnMenuItemClickListener(
            new DrawerMenuClickListener(this, drawerLayout, 2)
        );
        menu.findItem(R.id.nav_tutorials).setOnMenuItemClickListener(
            new DrawerMenuClickListener(this, drawerLayout, 3)
        );
        menu.findItem(R.id.nav_about).setOnMenuItemClickListener(
            new DrawerMenuClickListener(this, drawerLayout, 4)
        );
        menu.findItem(R.id.nav_logout).setOnMenuItemClickListener(
            new DrawerMenuClickListener(this, drawerLayout, 5)
        );
        // Hiding happens after the settings listener is attached, so for guests the item keeps its
        // listener but is not shown.
        if (isGuestUser())
            menu.findItem(R.id.nav_settings).setVisible(false);

        View navHeader = navigationView.getHeaderView(0);
        TextView navTitle = navHeader.findViewById(R.id.nav_header_title);
        if (!isGuestUser()) {
            // Each part is capitalised by upper-casing its first character and appending the rest,
            // e.g. name "ana" and surname "diaz" give "Ana Diaz". An empty name or surname makes
            // substring(0, 1) throw StringIndexOutOfBoundsException. Guests skip this block, so
            // their header keeps the layout's text.
            navTitle.setText(userProfile.name.substring(0, 1).toUpperCase() +
                userProfile.name.substring(1) + " " + userProfile.surname.substring(0, 1).toUpperCase() +
                userProfile.surname.substring(1));
            TextView navSubtitle = navHeader.findViewById(R.id.nav_header_subtitle);
            navSubtitle.setText(userProfile.username);
        }
        // Not limited to non-guests, so a guest profile with accountType 1 also gets the vip icon.
        if (userProfile.accountType == 1)
            ((ImageView) navHeader.findViewById(R.id.nav_header_icon))
                .setImageResource(R.mipmap.vip);

        avatarButton = findViewById(R.id.avatar_button);

        // All twenty fields are filled here, before the j1_2 calls and the lock and colour checks
        // below read them.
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

        // Only accounts that are neither type 1 nor guests make the header icon clickable, handled
        // by DialogClickListener code 3 with a short toast; type 1 accounts show the vip icon
        // without a listener.
        if (!(userProfile.accountType == 1) && !isGuestUser()) {
            // This is the same header icon reached through navHeader above, fetched again from the
            // navigation view.
            View imageButton = ((NavigationView) findViewById(R.id.nav_view))
                .getHeaderView(0).findViewById(R.id.nav_header_icon);
            Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
            imageButton.setOnClickListener(new DialogClickListener(this,
                3, toast));
        }

        // j1_2.y is called once per button, but for most buttons the number is not the button's
        // own level: buttons 1 to 10 get 1 and then 12 to 20, buttons 11 to 20 get 2 to 11. Keep
        // each pairing intact when editing; these calls run before the lock and colour steps.
        j1_2.y(this, 1, level1Button);
        j1_2.y(this, 12, level2Button);
        j1_2.y(this, 13, level3Button);
        j1_2.y(this, 14, level4Button);
        j1_2.y(this, 15, level5Button);
        j1_2.y(this, 16, level6Button);
        j1_2.y(this, 17, level7Button);
        j1_2.y(this, 18, level8Button);
        j1_2.y(this, 19, level9Button);
        j1_2.y(this, 20, level10Button);
        j1_2.y(this, 2, level11Button);
        j1_2.y(this, 3, level12Button);
        j1_2.y(this, 4, level13Button);
        j1_2.y(this, 5, level14Button);
        j1_2.y(this, 6, level15Button);
        j1_2.y(this, 7, level16Button);
        j1_2.y(this, 8, level17Button);
        j1_2.y(this, 9, level18Button);
        j1_2.y(this, 10, level19Button);
        j1_2.y(this, 11, level20Button);

        // Each button numbered above additionLevel gets the same treatment: the Drawable that
        // j1_2.g returns for grey and the lock drawable goes in the top slot, the text is reset to
        // its level string and clicks are turned off. With additionLevel 3 the blocks for buttons
        // 4 to 20 run; with 0 all twenty run; with 20 or more none do.
        if (userProfile.additionLevel < 1) {
            level1Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level1Button, this, R.drawable.lock),
                null, null);
            level1Button.setText(getString(R.string.level_1));
            level1Button.setClickable(false);
        }
        if (userProfile.additionLevel < 2) {
            level2Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level2Button, this, R.drawable.lock),
                null, null);
            level2Button.setText(getString(R.string.level_2));
            level2Button.setClickable(false);
        }
        if (userProfile.additionLevel < 3) {
            level3Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level3Button, this, R.drawable.lock),
                null, null);
            level3Button.setText(getString(R.string.level_3));
            level3Button.setClickable(false);
        }
        if (userProfile.additionLevel < 4) {
            // Levels 4, 9, 14 and 19 differ from the other locked buttons: their text colour is
            // also set to white, parsed from the colour resource read as a string.
            Drawable lockIcon = j1_2.g(this,
                R.color.grey, level4Button, this, R.drawable.lock);
            level4Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level4Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon,
                null, null);
            level4Button.setText(getString(R.string.level_4));
            level4Button.setClickable(false);
        }
        if (userProfile.additionLevel < 5) {
            level5Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level5Button, this, R.drawable.lock),
                null, null);
            level5Button.setText(getString(R.string.level_5));
            level5Button.setClickable(false);
        }
        if (userProfile.additionLevel < 6) {
            level6Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level6Button, this, R.drawable.lock),
                null, null);
            level6Button.setText(getString(R.string.level_6));
            level6Button.setClickable(false);
        }
        if (userProfile.additionLevel < 7) {
            level7Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level7Button, this, R.drawable.lock),
                null, null);
            level7Button.setText(getString(R.string.level_7));
            level7Button.setClickable(false);
        }
        if (userProfile.additionLevel < 8) {
            level8Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level8Button, this, R.drawable.lock),
                null, null);
            level8Button.setText(getString(R.string.level_8));
            level8Button.setClickable(false);
        }
        if (userProfile.additionLevel < 9) {
            Drawable lockIcon = j1_2.g(this,
                R.color.grey, level9Button, this, R.drawable.lock);
            level9Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level9Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon,
                null, null);
            level9Button.setText(getString(R.string.level_9));
            level9Button.setClickable(false);
        }
        if (userProfile.additionLevel < 10) {
            level10Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level10Button, this, R.drawable.lock),
                null, null);
            level10Button.setText(getString(R.string.level_10));
            level10Button.setClickable(false);
        }
        if (userProfile.additionLevel < 11) {
            level11Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level11Button, this, R.drawable.lock),
                null, null);
            level11Button.setText(getString(R.string.level_11));
            level11Button.setClickable(false);
        }
        if (userProfile.additionLevel < 12) {
            level12Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level12Button, this, R.drawable.lock),
                null, null);
            level12Button.setText(getString(R.string.level_12));
            level12Button.setClickable(false);
        }
        if (userProfile.additionLevel < 13) {
            level13Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level13Button, this, R.drawable.lock),
                null, null);
            level13Button.setText(getString(R.string.level_13));
            level13Button.setClickable(false);
        }
        if (userProfile.additionLevel < 14) {
            Drawable lockIcon = j1_2.g(this,
                R.color.grey, level14Button, this, R.drawable.lock);
            level14Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level14Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon,
                null, null);
            level14Button.setText(getString(R.string.level_14));
            level14Button.setClickable(false);
        }
        if (userProfile.additionLevel < 15) {
            level15Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level15Button, this, R.drawable.lock),
                null, null);
            level15Button.setText(getString(R.string.level_15));
            level15Button.setClickable(false);
        }
        if (userProfile.additionLevel < 16) {
            level16Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level16Button, this, R.drawable.lock),
                null, null);
            level16Button.setText(getString(R.string.level_16));
            level16Button.setClickable(false);
        }
        if (userProfile.additionLevel < 17) {
            level17Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level17Button, this, R.drawable.lock),
                null, null);
            level17Button.setText(getString(R.string.level_17));
            level17Button.setClickable(false);
        }
        if (userProfile.additionLevel < 18) {
            level18Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level18Button, this, R.drawable.lock),
                null, null);
            level18Button.setText(getString(R.string.level_18));
            level18Button.setClickable(false);
        }
        if (userProfile.additionLevel < 19) {
            Drawable lockIcon = j1_2.g(this,
                R.color.grey, level19Button, this, R.drawable.lock);
            level19Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level19Button.setCompoundDrawablesWithIntrinsicBounds(null, lockIcon,
                null, null);
            level19Button.setText(getString(R.string.level_19));
            level19Button.setClickable(false);
        }
        if (userProfile.additionLevel < 20) {
            level20Button.setCompoundDrawablesWithIntrinsicBounds(null, j1_2.g(this,
                R.color.grey, level20Button, this, R.drawable.lock),
                null, null);
            level20Button.setText(getString(R.string.level_20));
            level20Button.setClickable(false);
        }

        // Avatar type 1 to 4 picks an image family; upgrade 0 to 3 picks its image 1 to 4, upgrade
        // 4 shows a_u_4 for every type, and any other upgrade falls back to image 1. E.g. avatar 2
        // with upgrade 1 shows a_2_2, avatar 3 with upgrade 7 shows a_3_1. A type outside 1 to 4
        // sets no image, leaving the layout's.
        int avatarType = userProfile.avatar, avatarNumber = userProfile.additionAvatarUpgrade;
        if(avatarType == 1){
            if(avatarNumber == 0)
                avatarButton.setImageResource(R.drawable.a_1_1);
            else if(avatarNumber == 1)
                avatarButton.setImageResource(R.drawable.a_1_2);
            else if(avatarNumber == 2)
                avatarButton.setImageResource(R.drawable.a_1_3);
            else if(avatarNumber == 3)
                avatarButton.setImageResource(R.drawable.a_1_4);
            else if(avatarNumber == 4)
                avatarButton.setImageResource(R.drawable.a_u_4);
            else
                avatarButton.setImageResource(R.drawable.a_1_1);
        }
        else if(avatarType == 2){
            if(avatarNumber == 0)
                avatarButton.setImageResource(R.drawable.a_2_1);
            else if(avatarNumber == 1)
                avatarButton.setImageResource(R.drawable.a_2_2);
            else if(avatarNumber == 2)
                avatarButton.setImageResource(R.drawable.a_2_3);
            else if(avatarNumber == 3)
                avatarButton.setImageResource(R.drawable.a_2_4);
            else if(avatarNumber == 4)
                avatarButton.setImageResource(R.drawable.a_u_4);
            else
                avatarButton.setImageResource(R.drawable.a_2_1);
        }
        else if(avatarType == 3){
            if(avatarNumber == 0)
                avatarButton.setImageResource(R.drawable.a_3_1);
            else if(avatarNumber == 1)
                avatarButton.setImageResource(R.drawable.a_3_2);
            else if(avatarNumber == 2)
                avatarButton.setImageResource(R.drawable.a_3_3);
            else if(avatarNumber == 3)
                avatarButton.setImageResource(R.drawable.a_3_4);
            else if(avatarNumber == 4)
                avatarButton.setImageResource(R.drawable.a_u_4);
            else
                avatarButton.setImageResource(R.drawable.a_3_1);
        }
        else if(avatarType == 4){
            if(avatarNumber == 0)
                avatarButton.setImageResource(R.drawable.a_4_1);
            else if(avatarNumber == 1)
                avatarButton.setImageResource(R.drawable.a_4_2);
            else if(avatarNumber == 2)
                avatarButton.setImageResource(R.drawable.a_4_3);
            else if(avatarNumber == 3)
                avatarButton.setImageResource(R.drawable.a_4_4);
            else if(avatarNumber == 4)
                avatarButton.setImageResource(R.drawable.a_u_4);
            else
                avatarButton.setImageResource(R.drawable.a_4_1);
        }
        // Guests get no listener and are made unclickable; everyone else is handled by
        // MainMenuClickListener with code 0.
        if(!isGuestUser())
            avatarButton.setOnClickListener(new MainMenuClickListener(this, 0));
        else
            avatarButton.setClickable(false);

        LinearProgressIndicator progressIndicator =
            findViewById(R.id.progress_indicator);
        Button progressMessageButton = findViewById(R.id.progress_message_button);
        Resources res = getResources();
        // The percentage is additionLevel over 20 times 100, cast to int so fractions are cut off:
        // level 5 gives 25, level 10 gives 50. The value is not capped here, so level 21 passes
        // 105, while the label below is capped by Math.min and shows 20.
        progressIndicator.setProgressCompat((int) ((double) userProfile.additionLevel / 20 * 100), true);
        progressMessageButton.setText(res.getString(R.string.user_level_addition,
            Math.min(20, userProfile.additionLevel)));

        avatarButton.setBackgroundColor(Color.parseColor(
            getString(R.color.olico_blue_dark)));

        // Each unlocked button goes to j1_2.r with a colour that cycles red, yellow, light blue,
        // green, dark blue every five levels, so level 6 repeats level 1's colour. These
        // conditions are the exact opposite of the lock checks, so no button goes through both.
        if (userProfile.additionLevel >= 1)
            j1_2.r(this, R.color.olico_red,
                level1Button);
        if (userProfile.additionLevel >= 2)
            j1_2.r(this, R.color.olico_yellow,
                level2Button);
        if (userProfile.additionLevel >= 3)
            j1_2.r(this, R.color.olico_blue_light,
                level3Button);
        if (userProfile.additionLevel >= 4)
            j1_2.r(this, R.color.olico_green,
                level4Button);
        if (userProfile.additionLevel >= 5)
            j1_2.r(this, R.color.olico_blue_dark,
                level5Button);
        if (userProfile.additionLevel >= 6)
            j1_2.r(this, R.color.olico_red,
                level6Button);
        if (userProfile.additionLevel >= 7)
            j1_2.r(this, R.color.olico_yellow,
                level7Button);
        if (userProfile.additionLevel >= 8)
            j1_2.r(this, R.color.olico_blue_light,
                level8Button);
        if (userProfile.additionLevel >= 9)
            j1_2.r(this, R.color.olico_green,
                level9Button);
        if (userProfile.additionLevel >= 10)
            j1_2.r(this, R.color.olico_blue_dark,
                level10Button);
        if (userProfile.additionLevel >= 11)
            j1_2.r(this, R.color.olico_red,
                level11Button);
        if (userProfile.additionLevel >= 12)
            j1_2.r(this, R.color.olico_yellow,
                level12Button);
        if (userProfile.additionLevel >= 13)
            j1_2.r(this, R.color.olico_blue_light,
                level13Button);
        if (userProfile.additionLevel >= 14)
            j1_2.r(this, R.color.olico_green,
                level14Button);
        if (userProfile.additionLevel >= 15)
            j1_2.r(this, R.color.olico_blue_dark,
                level15Button);
        if (userProfile.additionLevel >= 16)
            j1_2.r(this, R.color.olico_red,
                level16Button);
        if (userProfile.additionLevel >= 17)
            j1_2.r(this, R.color.olico_yellow,
                level17Button);
        if (userProfile.additionLevel >= 18)
            j1_2.r(this, R.color.olico_blue_light,
                level18Button);
        if (userProfile.additionLevel >= 19)
            j1_2.r(this, R.color.olico_green,
                level19Button);
        if (userProfile.additionLevel >= 20)
            j1_2.r(this, R.color.olico_blue_dark,
                level20Button);

        // Runs last, so this pass has already locked, coloured and filled the progress bar from
        // the stored level. Setting additionLevel to 21 changes the shared profile, so only later
        // reads of it see every level open; the assignment to appSession.user stores the same
        // object it came from. GONE removes the upgrade message button from the layout so it takes
        // no space.
        if(isGuestUser()){
            userProfile.additionLevel = 21;
            appSession.user = userProfile;
            findViewById(R.id.upgrade_message_button).setVisibility(View.GONE);
        }
    }

    // Guest accounts carry "open" as both first and last name.
    public final boolean isGuestUser() {
        // equals is case-sensitive, so "Open" does not count as a guest; a null name or surname
        // makes this throw NullPointerException.
        return userProfile.name.equals("open") && userProfile.surname.equals("open");
    }
}
