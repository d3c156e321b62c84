/*
 * Drives the section C home screen: it marks the session as section C, sets up the challenge
 * buttons, the navigation drawer and its header, and adapts the screen to the signed-in user and
 * the online flag. State comes from the shared SessionState singleton, whose user and online
 * fields decide which menu items, header text and buttons appear. When online, showOfflineMode
 * shows a progress bar and queues a leaderboard request whose listeners receive that bar; when
 * offline, the finale and refresh controls are disabled or hidden. Back closes an open drawer or
 * asks before logging out.
 */
package com.syvilio.olicomaths.ui.section_c;

import common.ButtonClickListener;
import common.ExitClickListener;
import common.ProgressErrorListener;
import common.ProgressResponseListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvilio.olicomaths.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import core.RequestManager;
import core.SessionState;

import dialogs.ResumeClickListener;

import f.c_2;
import f.j_2;

import handlers.MainButtonClickListener;
import handlers.MenuClickListener;
import handlers.MenuItemClickListener;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import model.UserProfile;

import network.LeaderboardRequest;

public class MainActivitySectionC extends j_2 {

    public static final int DEFAULT_FLAG = 0;

    public UserProfile user;

    public Button challengeButton;
    public Button finaleButton;

    public FloatingActionButton refreshButton;

    public SessionState appState;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // On API levels below 21 a TLSv1.2 context becomes the default HTTPS socket factory before
        // any request; if setup throws, the exception is ignored and the default stays as it was.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
                sslcontext.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
            } catch (Exception ignored) {
            }
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_section_c);

        appState = SessionState.instance;
        // Records the current section in the shared session state that other screens read.
        appState.section = "C";
        user = appState.user;

        /*
          Initialise standard buttons.
         */
        refreshButton = findViewById(R.id.refresh_fab);

        challengeButton = findViewById(R.id.main_challenge_button);
        finaleButton = findViewById(R.id.finale_challenge_button);

        /*
        If challenges are open, hide upgrade message button.
         */
        if (areChallengesOpen()) {
            View upgrade = findViewById(R.id.upgrade_message_button);
            upgrade.setVisibility(View.GONE);
        }

        /*
          Challenge buttons
         */
        refreshButton.setOnClickListener(new MainButtonClickListener(this, 0));

        challengeButton.setOnClickListener(new ButtonClickListener(this, 8));

        finaleButton.setOnClickListener(new MainButtonClickListener(this, 1));

        /*
         Nav drawer setup
          */
        Toolbar toolbar = findViewById(R.id.toolbar);
        x(toolbar);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        c_2 toggle = new c_2(
                this, drawer, toolbar);
        drawer.a(toggle);
        toggle.f();

        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        final DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);

        MenuItem nav_profile = menu.findItem(R.id.nav_profile);
        if (appState.online) {
            nav_profile.setOnMenuItemClickListener(new MenuClickListener(this, mDrawerLayout, 0));
        } else {
            nav_profile.setVisible(false);
        }

        MenuItem nav_leaderboard = menu.findItem(R.id.nav_scores);
        nav_leaderboard.setVisible(true);

        nav_leaderboard.setTitle(getString(R.string.gold_leaderboard));
        nav_leaderboard.setOnMenuItemClickListener(new MenuItemClickListener(this, mDrawerLayout, 0));

        menu.findItem(R.id.nav_section).setOnMenuItemClickListener(new MenuClickListener(this, mDrawerLayout, 1));
        menu.findItem(R.id.nav_settings).setOnMenuItemClickListener(new MenuItemClickListener(this, mDrawerLayout, 1));
        menu.findItem(R.id.nav_tutorials).setOnMenuItemClickListener(new MenuClickListener(this, mDrawerLayout, 2));
        menu.findItem(R.id.nav_about).setOnMenuItemClickListener(new MenuItemClickListener(this, mDrawerLayout, 2));
        menu.findItem(R.id.nav_logout).setOnMenuItemClickListener(new MenuClickListener(this, mDrawerLayout, 3));

        // In open mode profile and settings are hidden even if the profile listener was set above,
        // because this runs later.
        if (areChallengesOpen()) {
            menu.findItem(R.id.nav_profile).setVisible(false);
            menu.findItem(R.id.nav_settings).setVisible(false);
        }

        View navHeader = navigationView.d();

        TextView navTitle = navHeader.findViewById(R.id.nav_header_title);
        if (!areChallengesOpen()) {
            // Capitalises the first letter of each name: "abc" and "xyz" become "Abc Xyz". Each
            // name must be non-empty, or substring(0, 1) throws.
            navTitle.setText(user.firstName.substring(0, 1).toUpperCase() + user.firstName.substring(1) + " " + user.lastName.substring(0, 1).toUpperCase() + user.lastName.substring(1));
            TextView navSubtitle = navHeader.findViewById(R.id.nav_header_subtitle);
            navSubtitle.setText(user.email);
        }

        // Membership value 1 swaps the header icon; any other value keeps the layout's icon.
        if (user.membership == 1) {
            ImageView navImage = navHeader.findViewById(R.id.nav_header_icon);
            navImage.setImageResource(R.mipmap.vip);
        }

        // Runs in every mode, so the email subtitle is also set when challenges are open.
        TextView navSubtitle = navHeader.findViewById(R.id.nav_header_subtitle);
        navSubtitle.setText(user.email);

        // Online runs showOfflineMode; offline marks the challenge button with the offline icon
        // and disables the finale.
        if(appState.online) {
            showOfflineMode();
        }
        else{
            challengeButton = findViewById(R.id.main_challenge_button);
            Drawable wifi = g.a_2.b(this, R.drawable.offline);
            challengeButton.setCompoundDrawablesWithIntrinsicBounds(null, wifi, null, null);

            // This must follow setOnClickListener, because setting a listener makes a view
            // clickable again.
            finaleButton.setClickable(false);
            finaleButton.setBackgroundColor(Color.parseColor(getString(R.color.grey)));
            Drawable grey = g.a_2.b(this, R.drawable.unavailable);
            finaleButton.setCompoundDrawablesWithIntrinsicBounds(null, grey, null, null);

            refreshButton.setVisibility(View.GONE);
        }
    }

    /**
     * Expects user and both names to be non-null, since equals is called on them.
     */
    public final boolean areChallengesOpen() {
        return user.firstName.equals("open") && user.lastName.equals("open");
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);

        // Only when the drawer check is false does back open the log-out dialog;
        // super.onBackPressed is never called.
        if (drawer.o()) {
            drawer.c();
        } else {
            final Dialog dialog = new Dialog(MainActivitySectionC.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button exit = dialog.findViewById(R.id.exitButton);
            exit.setEnabled(true);
            exit.setOnClickListener(new ExitClickListener(this, dialog, 2));

            Button resume = dialog.findViewById(R.id.resumeButton);
            resume.setEnabled(true);
            resume.setOnClickListener(new ResumeClickListener(dialog, 2));
            dialog.show();
        }
    }

    public final void showOfflineMode() {
        ProgressBar progressBar = findViewById(R.id.indeterminate_progress_bar);
        // Tints the spinner with the olico_yellow colour before showing it.
        progressBar.getIndeterminateDrawable().setColorFilter(c0.a_2.b(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
        final String SERVER_URL = "https://learn.example/oas_api/v1.0.0/tmt-final-leaderboard";
        // Both listeners receive the progress bar along with this activity; RequestManager queues
        // the request and runs it asynchronously.
        LeaderboardRequest request = new LeaderboardRequest(SERVER_URL, new ProgressErrorListener(this, progressBar, 9), new ProgressResponseListener(this, progressBar, 9));
        RequestManager.getInstance(this).add(request);
    }
}
