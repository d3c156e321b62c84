/*
 * Opens the endline assessment: it sets AppState.mode to "Endline", puts a titled toolbar with an
 * up arrow in place of the action bar, and hands the up arrow and play button to
 * StartClickListener with codes 0 and 1. Back cancels timer when timerRunning is true, then
 * returns to SectionActivity.
 */
package com.syvilio.olicomaths.ui.endline;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import core.AppState;

import app.ui.countdown.GameCountdownTimer;

import handlers.StartClickListener;

import model.UserProfile;

public class EndlineStartActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public GameCountdownTimer timer;
    public boolean timerRunning = false;
    public Button playButton;
    public AppState appState;
    public UserProfile user;


    @Override
    public final void onBackPressed() {
        // timer is never assigned in this class, so the flag keeps cancel from being called on
        // null.
        if(timerRunning) timer.cancel();
        Intent intent = new Intent(this, SectionActivity.class);
        startActivity(intent);
        finish();

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endline_start);

        appState = AppState.instance;
        appState.mode = "Endline";
        user = appState.user;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Endline Assessment");

        toolbar.setNavigationOnClickListener(new StartClickListener(this, 0));

        playButton = (Button) findViewById(R.id.play_now_button);
        playButton.setOnClickListener(new StartClickListener(this, 1));
        // parseColor needs the color resource as a "#"-prefixed hex string, which getString
        // returns for a plain color value.
        playButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));

    }
}
