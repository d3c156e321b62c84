/*
 * Builds the section B level-selection screen from the profile held in the shared session state.
 * onCreate reads SessionState.instance, fills the navigation drawer and its header, finds thirty
 * level buttons and attaches a listener to each, then locks every button numbered above the user's
 * level and lets styleLevelButtons colour the rest, so each button ends in exactly one of those
 * two states. It also picks the avatar image, shows progress as a share of thirty levels, and
 * treats accounts whose first and last names are both "open" differently: fewer menu entries, no
 * name header and a raised maxLevel. onBackPressed either hands the press to the drawer or shows
 * an exit dialog.
 */
package com.syvilio.olicomaths.ui.section_b;

import android.annotation.SuppressLint;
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

import listeners.LevelButtonListener;
import listeners.LevelLockedButtonListener;
import listeners.NavMenuActionListener;
import listeners.NavMenuItemListener;

import base.BaseActivity;
import base.DrawerToggle;

import handlers.ActivityViewClickListener;

import dialogs.DismissDialogListener;

import profile.UserProfile;

import session.SessionState;

public class MainActivitySectionB extends BaseActivity {
        public static final int DEFAULT_FLAG = 0;
        public int counter = 0;
        /**
         * Found in the layout during onCreate. Its image comes from avatarType and
         * avatarAccessory, and styleLevelButtons always gives it a dark-blue background whatever
         * the level.
         */
        public ImageButton avatarButton;
        /**
         * The thirty level buttons stay null until onCreate finds them in the layout. Button N is
         * locked when userProfile.level is below N and is coloured by styleLevelButtons otherwise.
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
        public Button level21Button;
        public Button level22Button;
        public Button level23Button;
        public Button level24Button;
        public Button level25Button;
        public Button level26Button;
        public Button level27Button;
        public Button level28Button;
        public Button level29Button;
        public Button level30Button;
        /**
         * Taken by reference from the shared session in onCreate rather than created here, so
         * writes such as maxLevel land on the object sessionState.userProfile points to.
         * isOpenAccount and styleLevelButtons dereference it, so they need onCreate to have
         * assigned it first.
         */
        public UserProfile userProfile;
        /**
         * Points at SessionState.instance, the shared session object; onCreate overwrites its
         * section field with "B".
         */
        public SessionState sessionState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must run first, because every findViewById below
        // searches the activity_main_section_b layout and would return null before it is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_section_b);
        sessionState = SessionState.instance;
        // The section is written before the profile is read, and every later check on this screen
        // reads that same shared profile.
        sessionState.section = "B";
        userProfile = sessionState.userProfile;
        // Set toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar before the drawer toggle is built around it.
        setSupportActionBar(toolbar);

        // Set side menu drawer
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Built from this activity, the drawer and the toolbar. It is passed to drawer.a first,
        // and syncState is called only after that registration.
        final DrawerToggle toggle = new DrawerToggle(
                this, drawer, toolbar
        );
        drawer.a(toggle);
        toggle.syncState();

        // on side menu item selected
        final NavigationView navigationView = findViewById(R.id.nav_view);
        final Menu menu = navigationView.getMenu();
        final MenuItem profileMenuItem = menu.findItem(R.id.nav_profile);
        // The profile entry gets a listener only in a logged-in session; otherwise it is hidden
        // and no listener is attached to it.
        if (sessionState.loggedIn) {
            profileMenuItem.setOnMenuItemClickListener(new NavMenuItemListener(
                    this, drawer, 0
            ));
        } else {
            profileMenuItem.setVisible(false);
        }
        // The two listener classes number their entries separately from 0 to 2.
        // NavMenuItemListener gets profile 0, settings 1 and about 2, and NavMenuActionListener
        // gets section 0, tutorials 1 and logout 2.
        menu.findItem(R.id.nav_section).setOnMenuItemClickListener(new NavMenuActionListener(
                this, drawer, 0
        ));
        menu.findItem(R.id.nav_settings).setOnMenuItemClickListener(new NavMenuItemListener(
                this, drawer, 1
        ));
        menu.findItem(R.id.nav_tutorials).setOnMenuItemClickListener(new NavMenuActionListener(
                this, drawer, 1
        ));
        menu.findItem(R.id.nav_about).setOnMenuItemClickListener(new NavMenuItemListener(
                this, drawer, 2
        ));
        menu.findItem(R.id.nav_logout).setOnMenuItemClickListener(new NavMenuActionListener(
                this, drawer, 2
        ));

        // Open accounts keep the settings listener attached above, but the entry is hidden, so it
        // cannot be picked from the menu.
        if (isOpenAccount()) {
            menu.findItem(R.id.nav_settings).setVisible(false);
        }

        // The View returned by d() is where the header title, subtitle and icon are looked up.
        final View headerLayout = navigationView.d();
        final TextView headerTitle = headerLayout.findViewById(R.id.nav_header_title);
        // For named accounts the title joins both names with a space and upper-cases only their
        // first letters. For example, "sam" and "lee" give "Sam Lee", and "mcKAY" becomes "McKAY".
        // Each name needs at least one character, since substring(0, 1) throws on an empty string.
        if (!isOpenAccount()) {
            headerTitle.setText(
                    userProfile.firstName.substring(0, 1).toUpperCase() + userProfile.firstName.substring(1) + " " +
                            userProfile.lastName.substring(0, 1).toUpperCase() + userProfile.lastName.substring(1)
            );
            final TextView headerSubtitle = headerLayout.findViewById(R.id.nav_header_subtitle);
            // Open accounts skip this block, so the title and subtitle keep what the layout gives
            // them.
            headerSubtitle.setText(userProfile.username);
        }
        // VIP status is checked apart from the open-account test, so an open account with
        // vipStatus 1 also shows the vip icon.
        if (userProfile.vipStatus == 1) {
            ((ImageView) headerLayout.findViewById(R.id.nav_header_icon)).setImageResource(R.mipmap.vip);
        }

        // Instantiate buttons
        avatarButton = findViewById(R.id.avatar_button);
        // Each id level_N_button fills levelNButton. All thirty ids must exist in the layout,
        // because each button is used below without a null check.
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
        level21Button = findViewById(R.id.level_21_button);
        level22Button = findViewById(R.id.level_22_button);
        level23Button = findViewById(R.id.level_23_button);
        level24Button = findViewById(R.id.level_24_button);
        level25Button = findViewById(R.id.level_25_button);
        level26Button = findViewById(R.id.level_26_button);
        level27Button = findViewById(R.id.level_27_button);
        level28Button = findViewById(R.id.level_28_button);
        level29Button = findViewById(R.id.level_29_button);
        level30Button = findViewById(R.id.level_30_button);

        // Only named accounts without VIP status get a click handler on the header icon. For VIP
        // or open accounts the icon gets no handler here.
        if (userProfile.vipStatus != 1 && !isOpenAccount()) {
            // The navigation view and its header are looked up again here instead of reusing
            // navigationView and headerLayout. Both lookups use the same ids as above.
            final NavigationView navView = findViewById(R.id.nav_view);
            final View headerView = navView.d();
            final ImageView imageView = headerView.findViewById(R.id.nav_header_icon);
            // The Toast is created with empty text and is not shown here. It is handed to
            // ActivityViewClickListener with code 8.
            final Toast upgradeToast0 = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
            imageView.setOnClickListener(new ActivityViewClickListener(
                    this, upgradeToast0, 8
            ));
        }

        // Map buttons to listeners
        level1Button.setOnClickListener(new LevelButtonListener(this, 0));
        // Listener indexes do not follow the button numbers. Button 1 gets LevelButtonListener 0
        // and button 2 gets LevelLockedButtonListener 6. Buttons 11 and 12 get
        // LevelLockedButtonListener 1 and LevelButtonListener 1. LevelLockedButtonListener 0 is
        // given to the avatar button further down.
        level2Button.setOnClickListener(new LevelLockedButtonListener(this, 6));
        level3Button.setOnClickListener(new LevelButtonListener(this, 11));
        level4Button.setOnClickListener(new LevelLockedButtonListener(this, 12));
        level5Button.setOnClickListener(new LevelButtonListener(this, 12));
        level6Button.setOnClickListener(new LevelLockedButtonListener(this, 13));
        level7Button.setOnClickListener(new LevelButtonListener(this, 13));
        level8Button.setOnClickListener(new LevelLockedButtonListener(this, 14));
        level9Button.setOnClickListener(new LevelButtonListener(this, 14));
        level10Button.setOnClickListener(new LevelLockedButtonListener(this, 15));
        level11Button.setOnClickListener(new LevelLockedButtonListener(this, 1));
        level12Button.setOnClickListener(new LevelButtonListener(this, 1));
        level13Button.setOnClickListener(new LevelLockedButtonListener(this, 2));
        level14Button.setOnClickListener(new LevelButtonListener(this, 2));
        level15Button.setOnClickListener(new LevelLockedButtonListener(this, 3));
        level16Button.setOnClickListener(new LevelButtonListener(this, 3));
        level17Button.setOnClickListener(new LevelLockedButtonListener(this, 4));
        level18Button.setOnClickListener(new LevelButtonListener(this, 4));
        level19Button.setOnClickListener(new LevelLockedButtonListener(this, 5));
        level20Button.setOnClickListener(new LevelButtonListener(this, 5));
        level21Button.setOnClickListener(new LevelButtonListener(this, 6));
        level22Button.setOnClickListener(new LevelLockedButtonListener(this, 7));
        level23Button.setOnClickListener(new LevelButtonListener(this, 7));
        level24Button.setOnClickListener(new LevelLockedButtonListener(this, 8));
        level25Button.setOnClickListener(new LevelButtonListener(this, 8));
        level26Button.setOnClickListener(new LevelLockedButtonListener(this, 9));
        level27Button.setOnClickListener(new LevelButtonListener(this, 9));
        level28Button.setOnClickListener(new LevelLockedButtonListener(this, 10));
        level29Button.setOnClickListener(new LevelButtonListener(this, 10));
        level30Button.setOnClickListener(new LevelLockedButtonListener(this, 11));

        // Lock buttons above the user level
        if (userProfile.level < 1) {
            // A button is locked when userProfile.level is below its number: the lock drawable
            // from r0_2.f goes on top, the label is reset to the plain level string, and the
            // button stops taking clicks. With level 7, buttons 8 to 30 are locked and 1 to 7 are
            // left to styleLevelButtons. With level 0, all thirty are locked.
            level1Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level1Button, this, R.drawable.lock),
                    null,
                    null);
            level1Button.setText(getString(R.string.level_1));
            // setClickable(false) has to come after the setOnClickListener calls above, because
            // setting a click listener makes a view clickable again. Putting the listener block
            // after the lock blocks would leave locked buttons tappable.
            level1Button.setClickable(false);
        }
        if (userProfile.level < 2) {
            level2Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level2Button, this, R.drawable.lock),
                    null,
                    null);
            level2Button.setText(getString(R.string.level_2));
            level2Button.setClickable(false);
        }
        if (userProfile.level < 3) {
            level3Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level3Button, this, R.drawable.lock),
                    null,
                    null);
            level3Button.setText(getString(R.string.level_3));
            level3Button.setClickable(false);
        }
        if (userProfile.level < 4) {
            // Buttons 4, 9, 14, 19, 24 and 29 also get white text when locked, while the other
            // locked buttons keep their text colour. Color.parseColor reads the colour resource
            // through getString, so the resource must resolve to a hex string such as "#RRGGBB" or
            // "#AARRGGBB".
            Drawable drawable = r0_2.f(this, R.color.grey, level4Button, this, R.drawable.lock);
            level4Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level4Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable,
                    null,
                    null);
            level4Button.setText(getString(R.string.level_4));
            level4Button.setClickable(false);
        }
        if (userProfile.level < 5) {
            level5Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level5Button, this, R.drawable.lock),
                    null,
                    null);
            level5Button.setText(getString(R.string.level_5));
            level5Button.setClickable(false);
        }
        if (userProfile.level < 6) {
            level6Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level6Button, this, R.drawable.lock),
                    null,
                    null);
            level6Button.setText(getString(R.string.level_6));
            level6Button.setClickable(false);
        }
        if (userProfile.level < 7) {
            level7Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level7Button, this, R.drawable.lock),
                    null,
                    null);
            level7Button.setText(getString(R.string.level_7));
            level7Button.setClickable(false);
        }
        if (userProfile.level < 8) {
            level8Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level8Button, this, R.drawable.lock),
                    null,
                    null);
            level8Button.setText(getString(R.string.level_8));
            level8Button.setClickable(false);
        }
        if (userProfile.level < 9) {
            Drawable drawable = r0_2.f(this, R.color.grey, level9Button, this, R.drawable.lock);
            level9Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level9Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable,
                    null,
                    null);
            level9Button.setText(getString(R.string.level_9));
            level9Button.setClickable(false);
        }
        if (userProfile.level < 10) {
            level10Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level10Button, this, R.drawable.lock),
                    null,
                    null);
            level10Button.setText(getString(R.string.level_10));
            level10Button.setClickable(false);
        }
        if (userProfile.level < 11) {
            level11Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level11Button, this, R.drawable.lock),
                    null,
                    null);
            level11Button.setText(getString(R.string.level_11));
            level11Button.setClickable(false);
        }
        if (userProfile.level < 12) {
            level12Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level12Button, this, R.drawable.lock),
                    null,
                    null);
            level12Button.setText(getString(R.string.level_12));
            level12Button.setClickable(false);
        }
        if (userProfile.level < 13) {
            level13Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level13Button, this, R.drawable.lock),
                    null,
                    null);
            level13Button.setText(getString(R.string.level_13));
            level13Button.setClickable(false);
        }
        if (userProfile.level < 14) {
            Drawable drawable = r0_2.f(this, R.color.grey, level14Button, this, R.drawable.lock);
            level14Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level14Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable,
                    null,
                    null);
            level14Button.setText(getString(R.string.level_14));
            level14Button.setClickable(false);
        }
        if (userProfile.level < 15) {
            level15Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level15Button, this, R.drawable.lock),
                    null,
                    null);
            level15Button.setText(getString(R.string.level_15));
            level15Button.setClickable(false);
        }
        if (userProfile.level < 16) {
            level16Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level16Button, this, R.drawable.lock),
                    null,
                    null);
            level16Button.setText(getString(R.string.level_16));
            level16Button.setClickable(false);
        }
        if (userProfile.level < 17) {
            level17Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level17Button, this, R.drawable.lock),
                    null,
                    null);
            level17Button.setText(getString(R.string.level_17));
            level17Button.setClickable(false);
        }
        if (userProfile.level < 18) {
            level18Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level18Button, this, R.drawable.lock),
                    null,
                    null);
            level18Button.setText(getString(R.string.level_18));
            level18Button.setClickable(false);
        }
        if (userProfile.level < 19) {
            Drawable drawable = r0_2.f(this, R.color.grey, level19Button, this, R.drawable.lock);
            level19Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level19Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable,
                    null,
                    null);
            level19Button.setText(getString(R.string.level_19));
            level19Button.setClickable(false);
        }
        if (userProfile.level < 20) {
            level20Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level20Button, this, R.drawable.lock),
                    null,
                    null);
            level20Button.setText(getString(R.string.level_20));
            level20Button.setClickable(false);
        }
        if (userProfile.level < 21) {
            level21Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level21Button, this, R.drawable.lock),
                    null,
                    null);
            level21Button.setText(getString(R.string.level_21));
            level21Button.setClickable(false);
        }
        if (userProfile.level < 22) {
            level22Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level22Button, this, R.drawable.lock),
                    null,
                    null);
            level22Button.setText(getString(R.string.level_22));
            level22Button.setClickable(false);
        }
        if (userProfile.level < 23) {
            level23Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level23Button, this, R.drawable.lock),
                    null,
                    null);
            level23Button.setText(getString(R.string.level_23));
            level23Button.setClickable(false);
        }
        if (userProfile.level < 24) {
            Drawable drawable = r0_2.f(this, R.color.grey, level24Button, this, R.drawable.lock);
            level24Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level24Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable,
                    null,
                    null);
            level24Button.setText(getString(R.string.level_24));
            level24Button.setClickable(false);
        }
        if (userProfile.level < 25) {
            level25Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level25Button, this, R.drawable.lock),
                    null,
                    null);
            level25Button.setText(getString(R.string.level_25));
            level25Button.setClickable(false);
        }
        if (userProfile.level < 26) {
            level26Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level26Button, this, R.drawable.lock),
                    null,
                    null);
            level26Button.setText(getString(R.string.level_26));
            level26Button.setClickable(false);
        }
        if (userProfile.level < 27) {
            level27Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level27Button, this, R.drawable.lock),
                    null,
                    null);
            level27Button.setText(getString(R.string.level_27));
            level27Button.setClickable(false);
        }
        if (userProfile.level < 28) {
            level28Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level28Button, this, R.drawable.lock),
                    null,
                    null);
            level28Button.setText(getString(R.string.level_28));
            level28Button.setClickable(false);
        }
        if (userProfile.level < 29) {
            Drawable drawable = r0_2.f(this, R.color.grey, level29Button, this, R.drawable.lock);
            level29Button.setTextColor(Color.parseColor(getString(R.color.white)));
            level29Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable,
                    null,
                    null);
            level29Button.setText(getString(R.string.level_29));
            level29Button.setClickable(false);
        }
        // Button 30 is locked for every level below 30, so only level 30 or above leaves the whole
        // row unlocked.
        if (userProfile.level < 30) {
            level30Button.setCompoundDrawablesWithIntrinsicBounds(null,
                    r0_2.f(this, R.color.grey, level30Button, this, R.drawable.lock),
                    null,
                    null);
            level30Button.setText(getString(R.string.level_30));
            level30Button.setClickable(false);
        }

        // Set avatar image from avatar type and accessory; unknown accessories fall back to the first image
        switch (userProfile.avatarType) {
            // An avatarType outside 1 to 4 matches no case here, so the avatar keeps the image the
            // layout gives it.
            case 1:
                switch (userProfile.avatarAccessory) {
                    // Accessory 6 shows b_u_6 for all four avatar types. Accessories 0 to 5 map to
                    // b_T_1 through b_T_6 for type T, so type 2 with accessory 3 shows b_2_4.
                    case 6:
                        avatarButton.setImageResource(R.drawable.b_u_6);
                        break;
                    case 5:
                        avatarButton.setImageResource(R.drawable.b_1_6);
                        break;
                    case 4:
                        avatarButton.setImageResource(R.drawable.b_1_5);
                        break;
                    case 3:
                        avatarButton.setImageResource(R.drawable.b_1_4);
                        break;
                    case 2:
                        avatarButton.setImageResource(R.drawable.b_1_3);
                        break;
                    case 1:
                        avatarButton.setImageResource(R.drawable.b_1_2);
                        break;
                    case 0:
                    default:
                        avatarButton.setImageResource(R.drawable.b_1_1);
                        break;
                }
                break;
            case 2:
                switch (userProfile.avatarAccessory) {
                    case 6:
                        avatarButton.setImageResource(R.drawable.b_u_6);
                        break;
                    case 5:
                        avatarButton.setImageResource(R.drawable.b_2_6);
                        break;
                    case 4:
                        avatarButton.setImageResource(R.drawable.b_2_5);
                        break;
                    case 3:
                        avatarButton.setImageResource(R.drawable.b_2_4);
                        break;
                    case 2:
                        avatarButton.setImageResource(R.drawable.b_2_3);
                        break;
                    case 1:
                        avatarButton.setImageResource(R.drawable.b_2_2);
                        break;
                    case 0:
                    default:
                        avatarButton.setImageResource(R.drawable.b_2_1);
                        break;
                }
                break;
            case 3:
                switch (userProfile.avatarAccessory) {
                    case 6:
                        avatarButton.setImageResource(R.drawable.b_u_6);
                        break;
                    case 5:
                        avatarButton.setImageResource(R.drawable.b_3_6);
                        break;
                    case 4:
                        avatarButton.setImageResource(R.drawable.b_3_5);
                        break;
                    case 3:
                        avatarButton.setImageResource(R.drawable.b_3_4);
                        break;
                    case 2:
                        avatarButton.setImageResource(R.drawable.b_3_3);
                        break;
                    case 1:
                        avatarButton.setImageResource(R.drawable.b_3_2);
                        break;
                    case 0:
                    default:
                        avatarButton.setImageResource(R.drawable.b_3_1);
                        break;
                }
                break;
            case 4:
                switch (userProfile.avatarAccessory) {
                    case 6:
                        avatarButton.setImageResource(R.drawable.b_u_6);
                        break;
                    case 5:
                        avatarButton.setImageResource(R.drawable.b_4_6);
                        break;
                    case 4:
                        avatarButton.setImageResource(R.drawable.b_4_5);
                        break;
                    case 3:
                        avatarButton.setImageResource(R.drawable.b_4_4);
                        break;
                    case 2:
                        avatarButton.setImageResource(R.drawable.b_4_3);
                        break;
                    case 1:
                        avatarButton.setImageResource(R.drawable.b_4_2);
                        break;
                    case 0:
                    default:
                        avatarButton.setImageResource(R.drawable.b_4_1);
                        break;
                }
                break;
        }
        // This test uses OR, while isOpenAccount needs both names. A profile with either name
        // equal to "open" gets an unclickable avatar with no listener attached. Only profiles with
        // neither name equal to "open" get LevelLockedButtonListener 0.
        if (userProfile.firstName.equals("open") || userProfile.lastName.equals("open")) {
            avatarButton.setClickable(false);
        } else {
            // Set listeners
            avatarButton.setOnClickListener(new LevelLockedButtonListener(this, 0));
        }

        final LinearProgressIndicator progressIndicator = findViewById(R.id.progress_indicator);
        final TextView textView = findViewById(R.id.progress_message_button);
        final Resources resources = getResources();
        // Progress is the level out of thirty as a whole percentage. The level is cast to double
        // before the division so the fraction survives, and the result is then truncated. Level 7
        // gives 7 / 30 * 100 = 23.33, shown as 23. Level 30 gives 100. Any level above 30 would
        // exceed 100.
        progressIndicator.setProgressCompat(
                (int) ((double) userProfile.level / 30 * 100),
                true);
        // The level is passed as the format argument of the user_level_multiplication string.
        textView.setText(
                resources.getString(
                        R.string.user_level_multiplication,
                        userProfile.level
                )
        );

        // Colouring runs after locking and touches exactly the buttons the lock blocks skipped,
        // since it tests level >= N where those tested level < N.
        styleLevelButtons();

        // maxLevel is set to 31, one more than the number of level buttons, on the profile shared
        // with the session, and the profile is assigned back to sessionState.userProfile. Locking
        // and colouring above already used level, not maxLevel, so an open account's buttons still
        // follow its level.
        if (isOpenAccount()) {
            userProfile.maxLevel = 31;
            sessionState.userProfile = userProfile;

            // The upgrade message is hidden only for open accounts; for everyone else it keeps its
            // layout visibility.
            findViewById(R.id.upgrade_message_button).setVisibility(View.GONE);
        }
    }

    /**
     * Both names must equal "open" exactly, letter case included. A null firstName makes this
     * throw, and onCreate calls it before filling the header.
     */
    public final boolean isOpenAccount() {
        return userProfile.firstName.equals("open") && userProfile.lastName.equals("open");
    }

    /**
     * The ResourceType suppression covers passing colour resource ids to getString in this method.
     */
    @SuppressLint("ResourceType")
    public final void styleLevelButtons() {
        avatarButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_blue_dark)));
        // Colours repeat every five buttons in the order red, yellow, light blue, green, dark
        // blue, so button N takes position (N - 1) mod 5. For button 12, 11 mod 5 = 1 gives
        // yellow. For button 30, 29 mod 5 = 4 gives dark blue. Each colour is applied through
        // q0_2.e with this activity and the button.
        if (userProfile.level >= 1) {
            q0_2.e(this, R.color.olico_red, level1Button);
        }
        if (userProfile.level >= 2) {
            q0_2.e(this, R.color.olico_yellow, level2Button);
        }
        if (userProfile.level >= 3) {
            q0_2.e(this, R.color.olico_blue_light, level3Button);
        }
        if (userProfile.level >= 4) {
            q0_2.e(this, R.color.olico_green, level4Button);
        }
        if (userProfile.level >= 5) {
            q0_2.e(this, R.color.olico_blue_dark, level5Button);
        }
        if (userProfile.level >= 6) {
            q0_2.e(this, R.color.olico_red, level6Button);
        }
        if (userProfile.level >= 7) {
            q0_2.e(this, R.color.olico_yellow, level7Button);
        }
        if (userProfile.level >= 8) {
            q0_2.e(this, R.color.olico_blue_light, level8Button);
        }
        if (userProfile.level >= 9) {
            q0_2.e(this, R.color.olico_green, level9Button);
        }
        if (userProfile.level >= 10) {
            q0_2.e(this, R.color.olico_blue_dark, level10Button);
        }
        if (userProfile.level >= 11) {
            q0_2.e(this, R.color.olico_red, level11Button);
        }
        if (userProfile.level >= 12) {
            q0_2.e(this, R.color.olico_yellow, level12Button);
        }
        if (userProfile.level >= 13) {
            q0_2.e(this, R.color.olico_blue_light, level13Button);
        }
        if (userProfile.level >= 14) {
            q0_2.e(this, R.color.olico_green, level14Button);
        }
        if (userProfile.level >= 15) {
            q0_2.e(this, R.color.olico_blue_dark, level15Button);
        }
        if (userProfile.level >= 16) {
            q0_2.e(this, R.color.olico_red, level16Button);
        }
        if (userProfile.level >= 17) {
            q0_2.e(this, R.color.olico_yellow, level17Button);
        }
        if (userProfile.level >= 18) {
            q0_2.e(this, R.color.olico_blue_light, level18Button);
        }
        if (userProfile.level >= 19) {
            q0_2.e(this, R.color.olico_green, level19Button);
        }
        if (userProfile.level >= 20) {
            q0_2.e(this, R.color.olico_blue_dark, level20Button);
        }
        if (userProfile.level >= 21) {
            q0_2.e(this, R.color.olico_red, level21Button);
        }
        if (userProfile.level >= 22) {
            q0_2.e(this, R.color.olico_yellow, level22Button);
        }
        if (userProfile.level >= 23) {
            q0_2.e(this, R.color.olico_blue_light, level23Button);
        }
        if (userProfile.level >= 24) {
            q0_2.e(this, R.color.olico_green, level24Button);
        }
        if (userProfile.level >= 25) {
            q0_2.e(this, R.color.olico_blue_dark, level25Button);
        }
        if (userProfile.level >= 26) {
            q0_2.e(this, R.color.olico_red, level26Button);
        }
        if (userProfile.level >= 27) {
            q0_2.e(this, R.color.olico_yellow, level27Button);
        }
        if (userProfile.level >= 28) {
            q0_2.e(this, R.color.olico_blue_light, level28Button);
        }
        if (userProfile.level >= 29) {
            q0_2.e(this, R.color.olico_green, level29Button);
        }
        // Button 30 is coloured only at level 30 or above. Buttons still locked keep the
        // appearance the lock blocks gave them.
        if (userProfile.level >= 30) {
            q0_2.e(this, R.color.olico_blue_dark, level30Button);
        }
    }

    //On click of return button
    @Override
    public final void onBackPressed() {
        // The back press is never passed on to super.onBackPressed, so back alone does not leave
        // this screen. Each press either goes to the drawer or shows the dialog.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When drawer.o() returns true, only drawer.c() runs and no dialog is built.
        if (drawer.o()) {
            drawer.c();
        } else {
            // A new dialog is built on each back press that reaches this branch.
            final Dialog logOutDialog = new Dialog(this);
            // The title feature has to be removed before setContentView, because Android rejects a
            // window feature request once content has been added.
            logOutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logOutDialog.setContentView(R.layout.dialog_log_out);
            // The transparent window background lets the dialog_log_out layout give the visible
            // shape instead of the default dialog frame.
            logOutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Exit button
            Button exitButton = logOutDialog.findViewById(R.id.exitButton);
            exitButton.setEnabled(true);
            // The exit button passes this activity and the dialog to ActivityViewClickListener
            // with code 7. The header icon uses the same class with code 8.
            exitButton.setOnClickListener(new ActivityViewClickListener( this, logOutDialog, 7));

            // Continue activity on click
            Button resumeButton = logOutDialog.findViewById(R.id.resumeButton);
            resumeButton.setEnabled(true);
            // The resume button hands only the dialog and code 2 to DismissDialogListener; this
            // activity is not passed to it.
            resumeButton.setOnClickListener(new DismissDialogListener(logOutDialog, 2));

            // show() runs last, after both buttons have listeners, so the dialog never appears
            // with an unwired button.
            logOutDialog.show();
        }
    }
}
