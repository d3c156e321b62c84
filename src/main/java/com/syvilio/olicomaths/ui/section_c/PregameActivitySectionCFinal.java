/*
 * Prepares the pre-game screen for the online finale, where the player enters a passcode and then
 * joins. onCreate wires the views, tints the progress bar, creates a PregameHelper bound to this
 * activity and queues a JSON-array request for the finale leaderboard on the shared
 * RequestManager. The join button stays unclickable and the progress bar visible while that
 * request is outstanding; nothing in this class changes them back, and both listeners, like the
 * join ButtonClickListener with code 10, are handed this activity whose views and session data are
 * public fields. The system back key and the toolbar up arrow both lead to the Section C menu.
 */
package com.syvilio.olicomaths.ui.section_c;

import listeners.ButtonClickListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import content.ContextCompat;

import handlers.HostnameVerifiers;

import com.syvilio.olicomaths.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import appcompat.AppCompatActivity;

import sectionc.LeaderboardErrorListener;
import sectionc.LeaderboardResponseListener;
import sectionc.TrustAllCertificates;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import toolbox.JsonArrayRequest;

import volley.Request;

import storage.PregameHelper;

import models.UserData;

import session.RequestManager;
import session.SessionState;

public class PregameActivitySectionCFinal extends AppCompatActivity {
    /**
     * This class controls the layout and operations of the pre-game activity for the online finale
     * */

    // UI components
    public TextInputLayout passcodeInputLayout;
    public TextInputLayout leaderboardInputLayout;
    public TextInputEditText passcodeEditText;
    public Button joinButton;

    // Data objects
    public ProgressBar progressBar;
    /**
     * Holds the SessionState.instance reference itself, so changes made through it are seen by
     * every screen that reads that instance.
     */
    public SessionState sessionState;

    // Classes
    public PregameHelper helper;
    public UserData dataHolder;

    // Constants
    public static final int DEFAULT_STATE = 0;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if(Build.VERSION.SDK_INT<21) {
            try {
                TrustManager[] trustAllCerts = new TrustManager[] { new TrustAllCertificates() };
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(HostnameVerifiers.ALLOW_ALL);
            } catch (Exception e) {
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregame_final);
        // Read after super.onCreate and setContentView, so the singleton must already exist by the
        // time this screen is created.
        sessionState = SessionState.instance;

        // Set layout
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only enables the up arrow; its clicks arrive at onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialise components
        passcodeInputLayout = findViewById(R.id.passcode_text_input_layout);
        leaderboardInputLayout = findViewById(R.id.leaderboard_text_input_layout);
        passcodeEditText = findViewById(R.id.passcode_text_input_edit_text);
        joinButton = findViewById(R.id.join_button);
        progressBar = findViewById(R.id.indeterminate_progress_bar);

        // Set color filter on progress bar
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);

        // Initialise helper
        helper = new PregameHelper(this);

        // Disable join button until data is loaded
        joinButton.setClickable(false);

        // Show progress bar until data is loaded
        progressBar.setVisibility(View.VISIBLE);

        // Send request to get the finale leaderboard
        Request leaderboardRequest = new JsonArrayRequest("https://quiz.example/oas_api/"
                + "v1.0.0/tmt-final-leaderboard", new LeaderboardResponseListener(this, 0),
                new LeaderboardErrorListener(this, 0));
        // The request runs asynchronously, so onCreate returns before any leaderboard data exists;
        // the response or error listener, each built with mode 0, handles whichever outcome
        // arrives.
        RequestManager.getInstance(this).addToRequestQueue(leaderboardRequest);

        // Join button is clicked
        joinButton.setOnClickListener(new ButtonClickListener(this, 10));
    }

    /**
     * Shared end point for the system back key and, through onSupportNavigateUp, the toolbar
     * arrow: it opens the Section C menu and finishes this screen.
     */
    @Override
    public final void onBackPressed() {
        // Go back to menu
        Intent intent = new Intent(this, MainActivitySectionC.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back button in toolbar returns to previous activity.
     * */
    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true reports the up navigation as handled, so no default parent navigation
        // runs as well.
        onBackPressed();
        return true;
    }
}
