package com.syvilio.olicomaths.ui.baseline;

import model.UserProfile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.countdown.GameCountdownTimer;
import app.ui.countdown.StartButtonListener;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

// Baseline start activity for informing the user about the baseline tests.

public class BaselineStartActivity extends AppCompatActivity {
    public static final int DEFAULT = 0;

    public Button playNowButton;
    public GameCountdownTimer countdownTimer;
    public AppState appState;
    public UserProfile currentUser;
    /**
     * countdownTimer is never assigned in this class, so this flag must be true only once the
     * timer has been set elsewhere.
     */
    public boolean countdownRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseline_start);

        // Get the shared appState instance
        appState = AppState.instance;
        appState.mode = "Baseline";

        // Get the current user object
        currentUser = appState.user;

        // Set the toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order is
        // required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Baseline Assessment");

        // When the up button in the toolbar is clicked return the user to the SectionActivity
        toolbar.setNavigationOnClickListener(new StartButtonListener(this, 0));

        // Set the listener for the Play Now button
        playNowButton = (Button) findViewById(R.id.play_now_button);
        playNowButton.setOnClickListener(new StartButtonListener(this, 1));
        playNowButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));
    }

    // Listener for when the back button is clicked, stops the countdown if it is running
    @Override
    public void onBackPressed() {

        // Cancel the countdown if it is running
        if (countdownRunning) {
            // Cancelling stops the timer from firing after this screen is gone.
            countdownTimer.cancel();
        }

        // Return the user to the previous screen when back is pressed
        Intent sectionActivityIntent = new Intent(BaselineStartActivity.this, SectionActivity.class);
        startActivity(sectionActivityIntent);
        // Finishing removes this screen from the back stack, so back from SectionActivity does not
        // return here.
        finish();
    }
}
