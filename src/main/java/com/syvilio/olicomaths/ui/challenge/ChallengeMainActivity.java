/*
 * Builds the challenge hub: three challenge buttons, a refresh button, a navigation drawer whose
 * items all go to DrawerMenuItemListener by code, and a header filled from the logged-in user.
 * onCreate sets the shared AppState mode to C. When online it loads two leaderboards as
 * JsonArrayRequests on the shared RequestManager, each reporting to ChallengeMainCallback along
 * with the common progress bar; when offline it greys out and disables both finale buttons and
 * hides refresh. isAllOpen is true only for a user whose name and surname are both open, and in
 * that case hides the upgrade message, the profile and settings items and the personal header
 * name.
 */
package com.syvilio.olicomaths.ui.challenge;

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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import core.AppState;
import core.RequestManager;

import model.UserProfile;

import app.listeners.DialogButtonListener;

import app.ui.widgets.DialogClickListener;

import com.syvilio.olicomaths.R;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.listeners2.AppHostnameVerifier;
import app.listeners2.EmptyTrustManager;

import app.challenge.ChallengeMainCallback;
import app.challenge.ChallengeMainNavListener;
import app.challenge.DrawerMenuItemListener;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class ChallengeMainActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public FloatingActionButton refreshFab;
    public Button mainChallengeButton;
    public Button finaleChallengeButton;
    public Button finaleChallenge1To5Button;
    public UserProfile user;
    public AppState appState;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Older Android versions: use a custom trust manager and hostname verifier
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                final TrustManager[] trustAllCerts =
                    new TrustManager[]{new EmptyTrustManager(5)};
                final SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(
                    sc.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(
                    new AppHostnameVerifier(5));
            } catch (final Exception e) {
            }
        }
        // super.onCreate runs after the block above, and setContentView must come before any
        // findViewById below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_main);


        appState = AppState.instance;
        // Sets the shared mode to C every time this hub is created.
        appState.mode = "C";
        // user must be non-null from here on: isAllOpen, the header text and the VIP check all
        // dereference it.
        user = appState.user;
        refreshFab = findViewById(R.id.refresh_fab);
        mainChallengeButton = findViewById(R.id.main_challenge_button);
        finaleChallengeButton = findViewById(R.id.finale_challenge_button);
        finaleChallenge1To5Button = findViewById(R.id.finale_challenge_1_to_5_button);
        // In open mode the upgrade message button is removed from the layout.
        if (isAllOpen()) {
            final Button upgradeMessageButton = findViewById(R.id.upgrade_message_button);
            upgradeMessageButton.setVisibility(View.GONE);
        }
        // ChallengeMainNavListener codes: 0 for refresh, 1 for the main challenge, 2 for the
        // finale, 3 for the 1-to-5 finale.
        refreshFab.setOnClickListener(new ChallengeMainNavListener(this, 0));
        mainChallengeButton.setOnClickListener(new ChallengeMainNavListener(this, 1));
        finaleChallengeButton.setOnClickListener(new ChallengeMainNavListener(this, 2));
        finaleChallenge1To5Button.setOnClickListener(new ChallengeMainNavListener(this, 3));

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState sets that
        // icon to match the drawer's current open or closed state.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        final NavigationView navigationView = findViewById(R.id.nav_view);
        final Menu menu = navigationView.getMenu();
        // The same drawer again; this reference is handed to each DrawerMenuItemListener.
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        // The profile item gets a listener only when online; offline it is hidden.
        final MenuItem profileMenuItem = menu.findItem(R.id.nav_profile);
        if (appState.online) {
            profileMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 0));
        } else {
            profileMenuItem.setVisible(false);
        }

        // Always allow users see the leaderboard
        final MenuItem scoresMenuItem = menu.findItem(R.id.nav_scores);
        // The leaderboard item is forced visible whatever the mode and retitled from the
        // gold_leaderboard string.
        scoresMenuItem.setVisible(true);
        scoresMenuItem.setTitle(getString(R.string.gold_leaderboard));
        scoresMenuItem.setOnMenuItemClickListener(new DrawerMenuItemListener(this, drawerLayout, 1));
        // The remaining drawer items use DrawerMenuItemListener codes 2 to 6 in menu order.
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

        final View navHeaderView = navigationView.getHeaderView(0);
        TextView navHeaderTitle = navHeaderView.findViewById(R.id.nav_header_title);
        if (!isAllOpen()) {
            // Capitalises only the first letter of each part: name abc and surname xyz give Abc
            // Xyz. An empty name or surname makes substring(0, 1) throw
            // StringIndexOutOfBoundsException.
            navHeaderTitle.setText(
                user.name.substring(0, 1).toUpperCase() + user.name.substring(1) +
                " " + user.surname.substring(0, 1).toUpperCase() + user.surname.substring(1));
            final TextView navHeaderSubTitle = navHeaderView.findViewById(R.id.nav_header_subtitle);
            navHeaderSubTitle.setText(user.email);
        }

        // Show gold star if user is a VIP
        if (user.accountType == 1) {
            final ImageView navHeaderIcon = navHeaderView.findViewById(R.id.nav_header_icon);
            navHeaderIcon.setImageResource(R.mipmap.vip);
        }

        // Runs whatever the mode, so in open mode the subtitle also shows the user's email.
        final TextView navHeaderSubTitle = navHeaderView.findViewById(R.id.nav_header_subtitle);
        navHeaderSubTitle.setText(user.email);

        // Load the leaderboards when online
        if (appState.online) {
            // Both requests are queued back to back, so their responses may arrive in either
            // order; each callback gets the same progress bar.
            loadLeaderboard();
            loadLeaderboard1To5();
        } else {

            // Adjust the buttons to fit offline mode
            mainChallengeButton = findViewById(R.id.main_challenge_button);
            final Drawable offlineIcon = ContextCompat.getDrawable(this, R.drawable.offline);
            mainChallengeButton.setCompoundDrawablesWithIntrinsicBounds(null, offlineIcon, null, null);
            // Must stay after the setOnClickListener calls above, because setting a click listener
            // makes a view clickable again.
            finaleChallengeButton.setClickable(false);
            finaleChallengeButton.setBackgroundColor(Color.parseColor(getString(R.color.grey)));
            final Drawable unavailableIcon = ContextCompat.getDrawable(this, R.drawable.unavailable);
            finaleChallengeButton.setCompoundDrawablesWithIntrinsicBounds(null, unavailableIcon, null, null);
            finaleChallenge1To5Button.setClickable(false);
            finaleChallenge1To5Button.setBackgroundColor(Color.parseColor(getString(R.color.grey)));
            finaleChallenge1To5Button.setCompoundDrawablesWithIntrinsicBounds(null, unavailableIcon, null, null);
            // Refresh is hidden offline, since the leaderboards are only loaded when online.
            refreshFab.setVisibility(View.GONE);
        }
    }

    // Load the main leaderboard
    public void loadLeaderboard() {
        // Both load methods tint and show the same progress bar, which is then passed to
        // ChallengeMainCallback.
        final ProgressBar progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(
            ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow),
            PorterDuff.Mode.SRC_IN
        );
        progressBar.setVisibility(View.VISIBLE);
        final String LEADERBOARD_URL = "https://learn.times-tables.example/oas_api/v1.0.0/tmt-final-leaderboard";
        // Codes 0 and 1 go with this request and 2 and 3 with the 1-to-5 request; a
        // JsonArrayRequest built from a URL and two listeners issues a GET.
        final JsonArrayRequest leaderboardRequest = new JsonArrayRequest(
            LEADERBOARD_URL,
            new ChallengeMainCallback(this, progressBar, 0),
            new ChallengeMainCallback(this, progressBar, 1));

        RequestManager.getInstance(this).add(leaderboardRequest);
    }

    // Load the 1-5 leaderboard
    public void loadLeaderboard1To5() {
        final ProgressBar progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(
            ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow),
            PorterDuff.Mode.SRC_IN
        );
        progressBar.setVisibility(View.VISIBLE);
        final String LEADERBOARD_URL = "https://learn.times-tables.example/oas_api/v1.0.0/tmt-final-leaderboard-1-to-5";
        final JsonArrayRequest leaderboardRequest = new JsonArrayRequest(
            LEADERBOARD_URL,
            new ChallengeMainCallback(this, progressBar, 2),
            new ChallengeMainCallback(this, progressBar, 3));
        RequestManager.getInstance(this).add(leaderboardRequest);
    }

    // Determines if user is in open mode
    public boolean isAllOpen() {
        // Both parts must equal open exactly, with case counted; a null name throws a
        // NullPointerException.
        if (user.name.equals("open")) {
            return user.surname.equals("open");
        }
        return false;
    }

    // Close the drawer on a back press if necessary
    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so the log-out question appears only when back is
        // pressed with the drawer shut.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {

            // Show a confirmation if the user wants to log out
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final Button dialogExitButton = dialog.findViewById(R.id.exitButton);
            dialogExitButton.setEnabled(true);
            // DialogClickListener code 7 receives both this activity and the dialog; the resume
            // button uses DialogButtonListener code 5 with only the dialog.
            dialogExitButton.setOnClickListener(new DialogClickListener(this, 7, dialog));
            final Button dialogResumeButton = dialog.findViewById(R.id.resumeButton);
            dialogResumeButton.setEnabled(true);
            dialogResumeButton.setOnClickListener(new DialogButtonListener(dialog, 5));
            dialog.show();
        }

    }
}
