/*
 * Shows the pregame screen for the main challenge with the practice switch hidden, routing the up
 * arrow and the play button to ChallengePregameClickListener codes 0 and 1. A back press cancels
 * the countdown only while timerRunning is true, then opens the challenge main screen and finishes
 * this one.
 */
package com.syvilio.olicomaths.ui.challenge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.syvilio.olicomaths.R;

import app.challenge.ChallengePregameClickListener;
import app.ui.countdown.GameCountdownTimer;

import androidx.appcompat.app.AppCompatActivity;

public class ChallengePregameActivity extends AppCompatActivity {
    public Button playNowButton;
    /**
     * Nothing in this class sets this true, so countdownTimer is touched only when another object
     * has set both fields.
     */
    public boolean timerRunning = false;
    public GameCountdownTimer countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregame);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Times Table Challenge");
        toolbar.setNavigationOnClickListener(new ChallengePregameClickListener(this, 0));

        playNowButton = findViewById(R.id.play_now_button);

        // Always set to game
        SwitchCompat practiceSwitch = findViewById(R.id.practice_switch);
        // GONE removes the switch from the layout, so the play button is the only choice.
        practiceSwitch.setVisibility(View.GONE);
        playNowButton.setOnClickListener(new ChallengePregameClickListener(this, 1));

        playNowButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));
    }

    @Override
    public void onBackPressed() {
        if (this.timerRunning) {
            this.countdownTimer.cancel();
        }

        if (this.timerRunning) {
            this.countdownTimer.cancel();
        }
        // Opens the challenge main screen explicitly and finishes this one, so back never lands on
        // an older screen in the task stack.
        startActivity(new Intent(ChallengePregameActivity.this, ChallengeMainActivity.class));
        finish();
    }
}
