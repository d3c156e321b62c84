/*
 * Builds the multiplication level screen for the user held in AppState.instance. onCreate sets
 * appData.mode and wires the toolbar drawer's six menu items to MainDrawerListener with indices 0
 * to 5. It fills the drawer header and hands each of the 27 level buttons to j1_2.z with an index.
 * It picks the avatar image from avatar and multiplicationAvatarUpgrade. It sets the progress bar
 * and message from completedMultiplicationLevels and passes each completed level's button to
 * j1_2.t with a colour. isOpenUser, true when name and surname both equal "open", decides which
 * items are hidden, whether the header shows the name, and whether multiplicationLevel is forced
 * to 28.
 */
package com.syvilio.olicomaths.ui.multiplication;

import model.UserProfile;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import app.listeners.DialogButtonListener;
import app.multiplication.levelnav.MainDrawerListener;
import app.multiplication.levelnav.MainPregameListener;
import app.ui.widgets.DialogClickListener;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

public class MultiplicationMainActivity extends AppCompatActivity {

    public static final int NO_LEVEL = 0;
    public ImageButton avatarButton;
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
    public AppState appData;
    /**
     * Taken from appData.user in onCreate, and every display decision below reads it. Unless
     * isOpenUser is true, onCreate needs the name and surname to be at least one character long,
     * because it takes their first letters.
     */
    public UserProfile userProfile;
    public int currentLevel = 0;

    @Override
    public final void onBackPressed() {

        // Looked up again on every press. It is the same drawer_layout view that onCreate attached
        // the toggle to.
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Back deals with the drawer first. The logout dialog appears only when the start drawer
        // is not open.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {

            mDrawerLayout.closeDrawer(GravityCompat.START);

        } else {

            // A new dialog is built on each back press while the drawer is closed. Removing the
            // title and using a transparent window background leaves only the dialog_log_out
            // layout visible.
            final Dialog logoutDialog = new Dialog(this);
            logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logoutDialog.setContentView(R.layout.dialog_log_out);
            logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button exitButton = (Button) logoutDialog.findViewById(R.id.exitButton);
            exitButton.setEnabled(true);
            // Exit gets a DialogClickListener with index 11 and this dialog, and resume gets a
            // DialogButtonListener with the dialog and index 9. Both receive the dialog so they
            // can act on it.
            exitButton.setOnClickListener(new DialogClickListener(this, 11, logoutDialog));

            Button resumeButton = (Button) logoutDialog.findViewById(R.id.resumeButton);
            resumeButton.setEnabled(true);
            resumeButton.setOnClickListener(new DialogButtonListener(logoutDialog, 9));

            logoutDialog.show();


        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_main);

        appData = AppState.instance;
        // Written to the shared state object every time this screen is created.
        appData.mode = "B";
        userProfile = appData.user;

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Drawer Layout
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation button to the drawer. syncState sets the icon to match
        // whether the drawer is open. The two string ids are the accessibility descriptions for
        // the open and close actions.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // Drawer Navigation View
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // The same drawer_layout is looked up again and handed to every menu listener.
        DrawerLayout navDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        MenuItem nav_profile = menu.findItem(R.id.nav_profile);
        // The profile item is shown only when appData.online is true. When offline it is hidden
        // and gets no listener. The remaining items get indices 1 to 5 in menu order.
        if (appData.online) {
            nav_profile.setOnMenuItemClickListener(new MainDrawerListener(this, navDrawer, 0));
        } else nav_profile.setVisible(false);
        menu.findItem(R.id.nav_section).setOnMenuItemClickListener(new MainDrawerListener(this, navDrawer,1));
        menu.findItem(R.id.nav_settings).setOnMenuItemClickListener(new MainDrawerListener(this, navDrawer,2));
        menu.findItem(R.id.nav_tutorials).setOnMenuItemClickListener(new MainDrawerListener(this, navDrawer,3));
        menu.findItem(R.id.nav_about).setOnMenuItemClickListener(new MainDrawerListener(this, navDrawer,4));
        menu.findItem(R.id.nav_logout).setOnMenuItemClickListener(new MainDrawerListener(this, navDrawer,5));

        // Settings is hidden for the open user, even though its listener was attached just above.
        if (isOpenUser()) menu.findItem(R.id.nav_settings).setVisible(false);

        View headerView = navigationView.getHeaderView(0);
        TextView headerTitle = (TextView) headerView.findViewById(R.id.nav_header_title);
        if (!isOpenUser()) {
        // Capitalises the first letter of each part and keeps the rest unchanged. For example,
        // name "abc" and surname "xyz" give "Abc Xyz". The open user keeps the header's layout
        // text and email.
        String nameText = userProfile.name.substring(0, 1).toUpperCase() + userProfile.name.substring(1) + " " + userProfile.surname.substring(0, 1).toUpperCase() + userProfile.surname.substring(1);
        headerTitle.setText(nameText);
        TextView headerEmail = (TextView) headerView.findViewById(R.id.nav_header_subtitle);
        headerEmail.setText(userProfile.email);
        }

        // An account type of 1 swaps the header icon for R.mipmap.vip. Any other value keeps the
        // layout's icon.
        if (userProfile.accountType == 1){ // vip
            ImageView icon = (ImageView) headerView.findViewById(R.id.nav_header_icon);
            icon.setImageResource(R.mipmap.vip);
        }


        avatarButton = (ImageButton) findViewById(R.id.avatar_button);

        level1Button = (Button) findViewById(R.id.level_1_button);
        level2Button = (Button) findViewById(R.id.level_2_button);
        level3Button = (Button) findViewById(R.id.level_3_button);
        level4Button = (Button) findViewById(R.id.level_4_button);
        level5Button = (Button) findViewById(R.id.level_5_button);
        level6Button = (Button) findViewById(R.id.level_6_button);
        level7Button = (Button) findViewById(R.id.level_7_button);
        level8Button = (Button) findViewById(R.id.level_8_button);
        level9Button = (Button) findViewById(R.id.level_9_button);
        level10Button = (Button) findViewById(R.id.level_10_button);
        level11Button = (Button) findViewById(R.id.level_11_button);
        level12Button = (Button) findViewById(R.id.level_12_button);
        level13Button = (Button) findViewById(R.id.level_13_button);
        level14Button = (Button) findViewById(R.id.level_14_button);
        level15Button = (Button) findViewById(R.id.level_15_button);
        level16Button = (Button) findViewById(R.id.level_16_button);
        level17Button = (Button) findViewById(R.id.level_17_button);
        level18Button = (Button) findViewById(R.id.level_18_button);
        level19Button = (Button) findViewById(R.id.level_19_button);
        level20Button = (Button) findViewById(R.id.level_20_button);
        level21Button = (Button) findViewById(R.id.level_21_button);
        level22Button = (Button) findViewById(R.id.level_22_button);
        level23Button = (Button) findViewById(R.id.level_23_button);
        level24Button = (Button) findViewById(R.id.level_24_button);
        level25Button = (Button) findViewById(R.id.level_25_button);
        level26Button = (Button) findViewById(R.id.level_26_button);
        level27Button = (Button) findViewById(R.id.level_27_button);

        // Only users whose account type is not 1 and who are not the open user get a click
        // listener on the header icon. It is a DialogClickListener with index 10 and an empty
        // short toast.
        if (userProfile.accountType != 1 && !isOpenUser()){
            NavigationView nav_view = (NavigationView) findViewById(R.id.nav_view);
            ImageView navIcon = (ImageView) nav_view.getHeaderView(0).findViewById(R.id.nav_header_icon);
            Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
            navIcon.setOnClickListener(new DialogClickListener(this, 10, toast));
        }

        // Each level button gets an index other than its own number: level 1 gets 0, levels 2 to
        // 10 get 11 and 19 to 26, levels 11 to 20 get 1 to 10, and levels 21 to 27 get 12 to 18.
        // Each index from 0 to 26 is used exactly once.
        j1_2.z(this, 0, level1Button);
        j1_2.z(this, 11, level2Button);
        j1_2.z(this, 19, level3Button);
        j1_2.z(this, 20, level4Button);
        j1_2.z(this, 21, level5Button);
        j1_2.z(this, 22, level6Button);
        j1_2.z(this, 23, level7Button);
        j1_2.z(this, 24, level8Button);
        j1_2.z(this, 25, level9Button);
        j1_2.z(this, 26, level10Button);
        j1_2.z(this, 1, level11Button);
        j1_2.z(this, 2, level12Button);
        j1_2.z(this, 3, level13Button);
        j1_2.z(this, 4, level14Button);
        j1_2.z(this, 5, level15Button);
        j1_2.z(this, 6, level16Button);
        j1_2.z(this, 7, level17Button);
        j1_2.z(this, 8, level18Button);
        j1_2.z(this, 9, level19Button);
        j1_2.z(this, 10, level20Button);
        j1_2.z(this, 12, level21Button);
        j1_2.z(this, 13, level22Button);
        j1_2.z(this, 14, level23Button);
        j1_2.z(this, 15, level24Button);
        j1_2.z(this, 16, level25Button);
        j1_2.z(this, 17, level26Button);
        j1_2.z(this, 18, level27Button);

        // Avatars 1 to 4 each have their own image set, and upgrade 6 maps to b_u_6 for every
        // avatar. An upgrade outside 0 to 6 falls back to that avatar's first image. Any other
        // avatar leaves the layout's image in place.
        if (userProfile.avatar == 1) {
            switch (userProfile.multiplicationAvatarUpgrade) {
                case 0: avatarButton.setImageResource(R.drawable.b_1_1); break;
                case 1: avatarButton.setImageResource(R.drawable.b_1_2); break;
                case 2: avatarButton.setImageResource(R.drawable.b_1_3); break;
                case 3: avatarButton.setImageResource(R.drawable.b_1_4); break;
                case 4: avatarButton.setImageResource(R.drawable.b_1_5); break;
                case 5: avatarButton.setImageResource(R.drawable.b_1_6); break;
                case 6: avatarButton.setImageResource(R.drawable.b_u_6); break;
                default: avatarButton.setImageResource(R.drawable.b_1_1); break;
            }
        }
        else if (userProfile.avatar == 2) {
            // Images are numbered one above the upgrade value. For example, avatar 2 with upgrade
            // 3 shows b_2_4.
            switch (userProfile.multiplicationAvatarUpgrade) {
                case 0: avatarButton.setImageResource(R.drawable.b_2_1); break;
                case 1: avatarButton.setImageResource(R.drawable.b_2_2); break;
                case 2: avatarButton.setImageResource(R.drawable.b_2_3); break;
                case 3: avatarButton.setImageResource(R.drawable.b_2_4); break;
                case 4: avatarButton.setImageResource(R.drawable.b_2_5); break;
                case 5: avatarButton.setImageResource(R.drawable.b_2_6); break;
                case 6: avatarButton.setImageResource(R.drawable.b_u_6); break;
                default: avatarButton.setImageResource(R.drawable.b_2_1); break;

            }
        }
        else if (userProfile.avatar == 3) {
            switch (userProfile.multiplicationAvatarUpgrade) {
                case 0: avatarButton.setImageResource(R.drawable.b_3_1); break;
                case 1: avatarButton.setImageResource(R.drawable.b_3_2); break;
                case 2: avatarButton.setImageResource(R.drawable.b_3_3); break;
                case 3: avatarButton.setImageResource(R.drawable.b_3_4); break;
                case 4: avatarButton.setImageResource(R.drawable.b_3_5); break;
                case 5: avatarButton.setImageResource(R.drawable.b_3_6); break;
                case 6: avatarButton.setImageResource(R.drawable.b_u_6); break;
                default: avatarButton.setImageResource(R.drawable.b_3_1); break;
            }
        }
        else if (userProfile.avatar == 4) {
            switch (userProfile.multiplicationAvatarUpgrade) {
                case 0: avatarButton.setImageResource(R.drawable.b_4_1); break;
                case 1: avatarButton.setImageResource(R.drawable.b_4_2); break;
                case 2: avatarButton.setImageResource(R.drawable.b_4_3); break;
                case 3: avatarButton.setImageResource(R.drawable.b_4_4); break;
                case 4: avatarButton.setImageResource(R.drawable.b_4_5); break;
                case 5: avatarButton.setImageResource(R.drawable.b_4_6); break;
                case 6: avatarButton.setImageResource(R.drawable.b_u_6); break;
                default: avatarButton.setImageResource(R.drawable.b_4_1); break;
            }
        }

        // The avatar is only clickable when neither name is "open"
        if (!userProfile.name.equals("open") && !userProfile.surname.equals("open")) {
            // This test differs from isOpenUser. A profile where only one of name or surname is
            // "open" counts as not open everywhere else in onCreate, yet still gets a
            // non-clickable avatar here. The listener takes index 27.
            avatarButton.setOnClickListener(new MainPregameListener(this, 27));
        } else {
            avatarButton.setClickable(false);
        }

        LinearProgressIndicator progressBar = (LinearProgressIndicator) findViewById(R.id.progress_indicator);
        TextView userCourseProgressMessage = (TextView) findViewById(R.id.progress_message_button);

        Resources res = getResources();

        // The count is converted to double before dividing, so 10 completed levels give 10 / 27 *
        // 100 = 37.03, cast down to 37. Integer division would give 0 there. All 27 levels give
        // 100, and true animates the change.
        progressBar.setProgressCompat((int) ((double) userProfile.completedMultiplicationLevels.size() / 27 * 100), true);

        // The number of completed levels fills the format argument of the
        // user_level_multiplication string.
        userCourseProgressMessage.setText(res.getString(R.string.user_level_multiplication, userProfile.completedMultiplicationLevels.size()));
        avatarButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_blue_dark)));

        // Completed levels are matched by each button's own number from 1 to 27, not by its j1_2.z
        // index. Colours cycle through the darkened red, yellow, light blue, green and dark blue
        // every five levels. For example, level 13 is third in its cycle, so it gets light blue.
        if (userProfile.completedMultiplicationLevels.contains(1)) {
            j1_2.t(this, R.color.olico_red_darken, level1Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(2)) {
            j1_2.t(this, R.color.olico_yellow_darken, level2Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(3)) {
            j1_2.t(this, R.color.olico_blue_light_darken, level3Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(4)) {
            j1_2.t(this, R.color.olico_green_darken, level4Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(5)) {
            j1_2.t(this, R.color.olico_blue_dark_darken, level5Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(6)) {
            j1_2.t(this, R.color.olico_red_darken, level6Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(7)) {
            j1_2.t(this, R.color.olico_yellow_darken, level7Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(8)) {
            j1_2.t(this, R.color.olico_blue_light_darken, level8Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(9)) {
            j1_2.t(this, R.color.olico_green_darken, level9Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(10)) {
            j1_2.t(this, R.color.olico_blue_dark_darken, level10Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(11)) {
            j1_2.t(this, R.color.olico_red_darken, level11Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(12)) {
            j1_2.t(this, R.color.olico_yellow_darken, level12Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(13)) {
            j1_2.t(this,R.color.olico_blue_light_darken, level13Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(14)) {
            j1_2.t(this,R.color.olico_green_darken, level14Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(15)) {
            j1_2.t(this,R.color.olico_blue_dark_darken, level15Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(16)) {
            j1_2.t(this,R.color.olico_red_darken, level16Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(17)) {
            j1_2.t(this,R.color.olico_yellow_darken, level17Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(18)) {
            j1_2.t(this,R.color.olico_blue_light_darken, level18Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(19)) {
            j1_2.t(this,R.color.olico_green_darken, level19Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(20)) {
            j1_2.t(this,R.color.olico_blue_dark_darken, level20Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(21)) {
            j1_2.t(this,R.color.olico_red_darken, level21Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(22)) {
            j1_2.t(this,R.color.olico_yellow_darken, level22Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(23)) {
            j1_2.t(this,R.color.olico_blue_light_darken, level23Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(24)) {
            j1_2.t(this,R.color.olico_green_darken, level24Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(25)) {
            j1_2.t(this,R.color.olico_blue_dark_darken, level25Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(26)) {
            j1_2.t(this,R.color.olico_red_darken, level26Button);
        }
        if (userProfile.completedMultiplicationLevels.contains(27)) {
            j1_2.t(this,R.color.olico_yellow_darken, level27Button);
        }

        // The open user's multiplicationLevel is set to 28, one past the last of the 27 levels, on
        // every create. The upgrade link is set to GONE, so it also takes no space in the layout.
        if (isOpenUser()) {
            userProfile.multiplicationLevel = 28;
            appData.user = userProfile;
            View upgradeLink = findViewById(R.id.upgrade_message_button);
            upgradeLink.setVisibility(View.GONE);
        }
    }

    /**
     * True only when both fields equal "open". equals is called on the profile's strings, so a
     * null name or surname throws here.
     */
    public final boolean isOpenUser(){
        return userProfile.name.equals("open") && userProfile.surname.equals("open");
    }
}
