/*
 * Shows the time from an offline Section C game, updates the stored best time and picks a medal
 * comment. onCreate rewinds and, when enabled, restarts the shared landing music, releases the
 * Section C game's static players and reads timeTaken from the launching intent. For non-open
 * profiles it saves a new best through SaveManager and the session, then writes the current time,
 * the best time and a comment tier chosen by fixed thresholds. Open profiles never get a stored
 * best, and their best line is hidden.
 */
package com.syvilio.olicomaths.ui.section_c;

import listeners.ActivityClickListener;

import listeners.ButtonClickListener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import appcompat.AppCompatActivity;

import storage.SaveManager;

import models.UserProfile;

import session.SessionState;

public class ResultActivitySectionCOffline extends AppCompatActivity {
    /**
     * This Activity displays the result of a Section C offline game.
     * */

    // Toolbar
    public Button menuButton;

    // Result screen
    public TextView bestTextView;
    public TextView resultTextView;
    public TextView commentTextView;

    /**
     * The same object as sessionState.userProfile, so changing bestTime here also changes the
     * session's profile.
     */
    public UserProfile bestResult;
    /**
     * Set to -1 when the launching intent has no "timeTaken" extra.
     */
    public int timeTaken; // In milliseconds

    public SessionState sessionState;

    // Save manager
    public final SaveManager scoreTracker = new SaveManager(this);

    // Constants
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_section_c_offline);

        sessionState = SessionState.instance;

        // The player is shared statically with LandingActivity and may be null; it is rewound,
        // made to play once instead of looping, and started only when music is enabled in the
        // saved settings.
        MediaPlayer music = LandingActivity.music;
        if (music != null) {
            music.seekTo(0);
            music.setLooping(false);
            if (scoreTracker.isMusicEnabled()) {
                music.start();
            }
        }

        // Frees the static players left by the offline Section C game once this screen has taken
        // over the audio.
        GameActivitySectionC.soundPlayer.release();
        GameActivitySectionC.effectPlayer.release();

        // Get the game result
        Intent intent = getIntent();
        timeTaken = intent.getIntExtra("timeTaken", -1);
        bestResult = sessionState.userProfile;

        // Get handles for components
        menuButton = findViewById(R.id.menu_button);
        resultTextView = findViewById(R.id.result_text_view);
        bestTextView = findViewById(R.id.result_best_text_view);
        commentTextView = findViewById(R.id.result_comment_text_view);

        // Set up menu buttons
        menuButton.setOnClickListener(new ButtonClickListener(this, 13));
        Button playNowButton = findViewById(R.id.play_now_button);
        // Play-again clicks go to ActivityClickListener with code 8, while menu clicks use
        // ButtonClickListener with code 13.
        playNowButton.setOnClickListener(new ActivityClickListener(this, 8));

        // Store a new best time unless the profile belongs to the open section
        if (!bestResult.category.equals("open") && !bestResult.subcategory.equals("open")) {
            // A best of 0 or -1 counts as no record, and any time equal to or below the best
            // replaces it; with a best of 50000, 48000 is stored and 52000 is not.
            if (bestResult.bestTime == 0 || bestResult.bestTime == -1 || bestResult.bestTime >= this.timeTaken) {
                bestResult.bestTime = this.timeTaken;
                // The new best is written to storage and also set on the session, so later screens
                // read the updated profile.
                scoreTracker.saveProfile(bestResult);
                sessionState.userProfile = bestResult;
            }
        }

        // Write comment, result and best result
        resultTextView.setAllCaps(false);
        resultTextView.setText("Your result is: " + (double) (timeTaken / 1000.0) + "s");
        bestTextView.setAllCaps(false);
        // For open profiles this still shows the unchanged stored value, but the line is hidden
        // further down.
        bestTextView.setText("Your Best Result is: " + (double) (bestResult.bestTime / 1000.0) + "s");

        // The cut-offs are inclusive: up to 45000 ms is gold, up to 75000 silver, up to 120000
        // bronze and anything slower gets no medal, so 60000 ms reads silver.
        if (timeTaken <= 45000) {
            commentTextView.setText(R.string.section_c_result_gold);
        } else if (timeTaken <= 75000) {
            commentTextView.setText(R.string.section_c_result_silver);
        } else if (timeTaken <= 120000) {
            commentTextView.setText(R.string.section_c_result_bronze);
        } else {
            commentTextView.setText(R.string.section_c_result_none);
        }

        // Open-section profiles have no best time kept by this screen, so the best line is removed
        // from the layout.
        if (bestResult.category.equals("open") || bestResult.subcategory.equals("open")) {
            bestTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Defines action for back button on system navigation bar.
     * */
    @Override
    public final void onBackPressed() {
        // Back always returns to the Section C menu and finishes the result screen.
        Intent intent = new Intent(this, MainActivitySectionC.class);
        startActivity(intent);
        finish();
    }
}
