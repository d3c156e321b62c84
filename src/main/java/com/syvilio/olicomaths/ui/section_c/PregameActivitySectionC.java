/*
 * Sets up the pre-game screen for the Section C times-table challenge and runs a three-second
 * countdown before the game opens. onCreate installs the toolbar, hides the practice switch and
 * hands toolbar and play-button clicks to listener objects built with codes 5 and 9.
 * PregameCountdown writes the remaining whole seconds onto playButton on each tick and, when it
 * ends, opens GameActivitySectionC, pauses the shared landing music and closes this screen.
 * Nothing in this class assigns countdown or counting, so onBackPressed relies on counting being
 * true only while countdown holds a started timer.
 */
package com.syvilio.olicomaths.ui.section_c;

import listeners.ActivityClickListener;

import listeners.ButtonClickListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import appcompat.AppCompatActivity;

public class PregameActivitySectionC extends AppCompatActivity {
    // Page layout
    public Button playButton;

    // Timer for countdown
    public PregameCountdown countdown;
    /**
     * Must be true only while countdown refers to a running timer, because onBackPressed calls
     * cancel on countdown whenever this is set.
     */
    public boolean counting = false;

    // Constants
    public static final int DEFAULT_STATE = 0;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregame);

        // Define toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The toolbar has to be installed as the action bar before the getSupportActionBar calls
        // below can configure it.
        setSupportActionBar(toolbar);

        // Show back button at top of toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Show title of activity at top of toolbar
        getSupportActionBar().setTitle("Times Table Challenge");

        // Toolbar navigation clicks are delegated to ActivityClickListener with this activity and
        // code 5; the finale pre-game screen passes 6 for the same role.
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 5));

        // Get handles for components
        playButton = findViewById(R.id.play_now_button);
        Switch practiceSwitch = findViewById(R.id.practice_switch);

        // This function is not needed in Section C
        practiceSwitch.setVisibility(View.GONE);
        // Set on click listener for the play button
        playButton.setOnClickListener(new ButtonClickListener(this, 9));

        // getString on a colour resource returns its text form such as "#RRGGBB", which
        // Color.parseColor accepts; this is why onCreate suppresses the ResourceType lint check.
        playButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));
    }

    /**
     * Defines action for back button on system navigation bar.
     * */
    @Override
    public final void onBackPressed() {
        // If user clicks back button, cancel any timers that are counting and go back to menu
        if (counting) {
            // Cancelling stops any further onTick and onFinish calls, so the game screen is not
            // launched after the user has already left.
            countdown.cancel();
        }
        if (counting) {
            countdown.cancel();
        }
        // Opening the menu explicitly and then finishing replaces the default back behaviour and
        // keeps this screen off the back stack.
        Intent intent = new Intent(this, MainActivitySectionC.class);
        startActivity(intent);
        finish();
    }

    /**
     * Defines custom Timer.
     * */
    public final class PregameCountdown extends CountDownTimer {
        /**
         * Constructor for PregameCountdown class.
         * */
        public PregameCountdown() {
            // Total 3100 ms with 900 ms ticks: the first tick arrives at about 3100 ms left and
            // shows 3, then about 2200 shows 2, 1300 shows 1 and 400 shows 0, and onFinish
            // follows.
            super(3000 + 100, 900); // Countdown from 3 seconds to 0, going to next activity when at 0
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Set playButton text to the countdown number
            int secondsUntilFinished = (int) (millisUntilFinished / 1000);
            // Integer division already drops the fraction, so Math.round leaves the value
            // unchanged; 2999 ms left is shown as 2.
            playButton.setText(Long.toString(Math.round(secondsUntilFinished)));
        }

        @Override
        public final void onFinish() {
            // Go to next activity, stop playing countdown music
            Intent intent = new Intent(PregameActivitySectionC.this, GameActivitySectionC.class);
            // Finishing after startActivity removes this screen, so leaving the game does not
            // return to a countdown that has already run.
            startActivity(intent);
            // To not have music playing when it shouldn't (during the game), pause it here
            LandingActivity.music.pause();
            finish();
        }
    }
}
