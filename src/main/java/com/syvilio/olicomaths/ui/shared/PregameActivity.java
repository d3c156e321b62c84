/*
 * Shows the screen before a level starts, titled with the session level's number. The play button
 * and the toolbar arrow get PregameClickListener codes 0 and 1, and the practice switch starts
 * from the user's stored practiceMode string and reports changes to a CheckedChangeListener. Back
 * cancels the countdown when timerRunning says one is running, then returns to the addition or
 * multiplication main screen.
 */
package com.syvilio.olicomaths.ui.shared;

import model.UserProfile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import app.ui.countdown.GameCountdownTimer;

import app.handlers.PregameClickListener;
import app.handlers.CheckedChangeListener;

import app.store.TmtDatabaseHelper;

public class PregameActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    public Button playNowButton;
    public SwitchCompat practiceSwitch;

    public GameCountdownTimer timer;

    public TmtDatabaseHelper repository;

    public UserProfile user;
    public AppState session;

    /**
     * onCreate never assigns timer, so this flag is what lets onBackPressed call cancel only when
     * a timer is in use.
     */
    public boolean timerRunning = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregame);

        session = AppState.instance;
        user = session.user;

        repository = new TmtDatabaseHelper(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Level " + session.level.levelNumber);

        toolbar.setNavigationOnClickListener(new PregameClickListener(this, 1));

        playNowButton = (Button) findViewById(R.id.play_now_button);
        practiceSwitch = (SwitchCompat) findViewById(R.id.practice_switch);

        playNowButton.setOnClickListener(new PregameClickListener(this, 0));
        playNowButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));

        // parseBoolean gives true only for "true" in any letter case; any other value, null
        // included, leaves the switch off.
        practiceSwitch.setChecked(Boolean.parseBoolean(user.practiceMode));
        practiceSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
    }

    @Override
    public final void onBackPressed() {

        if (timerRunning)
            timer.cancel();
        Intent intent = null;

        if (session.mode.equals("A")) {
            intent = new Intent(PregameActivity.this, AdditionMainActivity.class);
        } else if (session.mode.equals("B")) {
            intent = new Intent(PregameActivity.this, MultiplicationMainActivity.class);
        } else {
            // Modes other than "A" and "B", "C" included, stop here after the timer check, so back
            // leaves the screen open.
            return;
        }

        startActivity(intent);
        finish();
    }
}
