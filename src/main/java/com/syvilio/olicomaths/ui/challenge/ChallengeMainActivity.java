package com.syvilio.olicomaths.ui.challenge;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.a_2;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b0.d_2;

import app.core.AppState;
import app.core.RequestManager;

import app.model.UserProfile;

import app.listeners.DialogButtonListener;

import app.ui.widgets.DialogClickListener;

import com.syvilio.olicomaths.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.listeners2.AcceptAllHostnameVerifier;
import app.listeners2.EmptyTrustManager;

import app.challenge.ChallengeMainCallback;
import app.challenge.ChallengeMainNavListener;
import app.challenge.DrawerMenuItemListener;

import e.h_2;
import e.u_2;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class ChallengeMainActivity extends u_2 {
    public FloatingActionButton refreshFab;
    public Button mainChallengeButton;
    public Button finaleChallengeButton;
    public Button finaleChallenge1To5Button;
    public UserProfile user;
    public AppState appState;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Older Android versions: use a custom trust manager and hostname verifier
        if (Build.VERSION.SDK_INT < 21) {
            try {
                final TrustManager[] trustAllCerts =
                    new TrustManager[]{new EmptyTrustManager(5)};
                final SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(
                    sc.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(
                    new AcceptAllHostnameVerifier(5));
            } catch (final Exception e) {
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_main);


        appState = AppState.instance;
        appState.mode = "C";
        user = appState.userProfile;
        refreshFab = findViewById(R.id.refresh_fab);
        mainChallengeButton = findViewById(R.id.main_challenge_button);
        finaleChallengeButton = findViewById(R.id.finale_challenge_button);
        finaleChallenge1To5Button = findViewById(R.id.finale_challenge_1_to_5_button);
        if (isAllOpen()) {
            final Button upgradeMessageButton = findViewById(R.id.upgrade_message_button);
            upgradeMessageButton.setVisibility(View.GONE);
        }
        refreshFab.setOnClickListener(new ChallengeMainNavListener(this, 0));
        mainChallengeButton.setOnClickListener(new ChallengeMainNavListener(this, 1));
        finaleChallengeButton.setOnClickListener(new ChallengeMainNavListener(this, 2));
        finaleChallenge1To5Button.setOnClickListener(new ChallengeMainNavListener(this, 3));

        final Toolbar toolbar = findViewById(R.id.toolbar);
        r(toolbar);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final h_2 toggle = new h_2(
            this,
            drawer,
            toolbar
        );
        drawer.a(toggle);
        toggle.b();

        final NavigationView navigationView = findViewById(R.id.nav_view);
        final Menu menu = navigationView.getMenu();
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        final MenuItem profileMenuItem = menu.findItem(R.id.nav_profile);
        if (appState.online) {
            profileMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 0));
        } else {
            profileMenuItem.setVisible(false);
        }

        // Always allow users see the leaderboard
        final MenuItem scoresMenuItem = menu.findItem(R.id.nav_scores);
        scoresMenuItem.setVisible(true);
        scoresMenuItem.setTitle(getString(R.string.gold_leaderboard));
        scoresMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 1));
        final MenuItem sectionMenuItem = menu.findItem(R.id.nav_section);
        sectionMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 2));
        final MenuItem settingsMenuItem = menu.findItem(R.id.nav_settings);
        settingsMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 3));
        final MenuItem tutorialsMenuItem = menu.findItem(R.id.nav_tutorials);
        tutorialsMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 4));
        final MenuItem aboutMenuItem = menu.findItem(R.id.nav_about);
        aboutMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 5));
        final MenuItem logoutMenuItem = menu.findItem(R.id.nav_logout);
        logoutMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 6));

        // Hide profile and settings in open mode
        if (isAllOpen()) {
            menu.findItem(R.id.nav_profile).setVisible(false);
            menu.findItem(R.id.nav_settings).setVisible(false);
        }

        final View navHeaderView = navigationView.i.b.getChildAt(0);
        TextView navHeaderTitle = navHeaderView.findViewById(R.id.nav_header_title);
        if (!isAllOpen()) {
            navHeaderTitle.setText(
                user.firstName.substring(0, 1).toUpperCase() + user.firstName.substring(1) +
                " " + user.lastName.substring(0, 1).toUpperCase() + user.lastName.substring(1));
            final TextView navHeaderSubTitle = navHeaderView.findViewById(R.id.nav_header_subtitle);
            navHeaderSubTitle.setText(user.email);
        }

        // Show gold star if user is a VIP
        if (user.accountType == 1) {
            final ImageView navHeaderIcon = navHeaderView.findViewById(R.id.nav_header_icon);
            navHeaderIcon.setImageResource(R.mipmap.vip);
        }

        final TextView navHeaderSubTitle = navHeaderView.findViewById(R.id.nav_header_subtitle);
        navHeaderSubTitle.setText(user.email);

        // Load the leaderboards when online
        if (appState.online) {
            loadLeaderboard();
            loadLeaderboard1To5();
        } else {

            // Adjust the buttons to fit offline mode
            mainChallengeButton = findViewById(R.id.main_challenge_button);
            final Drawable refreshIcon = a_2.u(this, R.drawable.offline);
            mainChallengeButton.setCompoundDrawablesWithIntrinsicBounds(null, refreshIcon, null, null);
            finaleChallengeButton.setClickable(false);
            finaleChallengeButton.setBackgroundColor(Color.parseColor(getString(R.color.grey)));
            final Drawable refreshIcon2 = a_2.u(this, R.drawable.unavailable);
            finaleChallengeButton.setCompoundDrawablesWithIntrinsicBounds(null, refreshIcon2, null, null);
            refreshFab.setVisibility(View.GONE);
        }
    }

    // Load the main leaderboard
    public void loadLeaderboard() {
        final ProgressBar progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(
            d_2.b(getApplicationContext(), R.color.olico_yellow),
            PorterDuff.Mode.SRC_IN
        );
        progressBar.setVisibility(View.VISIBLE);
        final String LEADERBOARD_URL = "https://learn.times-tables.example/oas_api/v1.0.0/tmt-final-leaderboard";
        final q1.h_2 leaderboardRequest = new q1.h_2(
            LEADERBOARD_URL,
            new ChallengeMainCallback(this, progressBar, 0),
            new ChallengeMainCallback(this, progressBar, 1));

        RequestManager.getInstance(this).add(leaderboardRequest);
    }

    // Load the 1-5 leaderboard
    public void loadLeaderboard1To5() {
        final ProgressBar progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(
            d_2.b(getApplicationContext(), R.color.olico_yellow),
            PorterDuff.Mode.SRC_IN
        );
        progressBar.setVisibility(View.VISIBLE);
        final String LEADERBOARD_URL = "https://learn.times-tables.example/oas_api/v1.0.0/tmt-final-leaderboard-1-to-5";
        final q1.h_2 leaderboardRequest = new q1.h_2(
            LEADERBOARD_URL,
            new ChallengeMainCallback(this, progressBar, 2),
            new ChallengeMainCallback(this, progressBar, 3));
        RequestManager.getInstance(this).add(leaderboardRequest);
    }

    // Determines if user is in open mode
    public boolean isAllOpen() {
        if (user.firstName.equals("open")) {
            return user.lastName.equals("open");
        }
        return false;
    }

    // Close the drawer on a back press if necessary
    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        final View drawerView = drawer.f(GravityCompat.START);
        if (drawerView != null && DrawerLayout.o(drawerView)) {
            drawer.d();
        } else {

            // Show a confirmation if the user wants to log out
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final Button dialogExitButton = dialog.findViewById(R.id.exitButton);
            dialogExitButton.setEnabled(true);
            dialogExitButton.setOnClickListener(new DialogClickListener(this, 7, dialog));
            final Button dialogResumeButton = dialog.findViewById(R.id.resumeButton);
            dialogResumeButton.setEnabled(true);
            dialogResumeButton.setOnClickListener(new DialogButtonListener(dialog, 5));
            dialog.show();
        }

    }
}
