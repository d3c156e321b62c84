/*
 * Shows the start screen for the easter-egg level, with a titled toolbar whose up arrow and a play
 * button both go to PregameClickListener, with codes 1 and 0. Back cancels the timer when
 * timerRunning is set and returns to the addition or multiplication menu according to
 * AppState.mode.
 */
package com.syvilio.olicomaths.ui.easter_egg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import core.AppState;

import app.ui.countdown.GameCountdownTimer;

import easteregg.PregameClickListener;

public class PregameActivityEasterEgg extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public GameCountdownTimer timer;
    /**
     * Left false in this class; Back calls timer.cancel only when it is true.
     */
    public boolean timerRunning = false;
    public Button playButton;
    public AppState appState;

    @Override
    public final void onBackPressed(){
      if(timerRunning) timer.cancel();
        // A mode other than "A" or "B" leaves Back with no effect, and a null mode throws.
        if (appState.mode.equals("A")) {
            Intent intent = new Intent(this, AdditionMainActivity.class);
            startActivity(intent);
            finish();
        }
        else if(appState.mode.equals("B")){
            Intent intent = new Intent(this, MultiplicationMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregame);

        appState = AppState.instance;

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Easter Egg Level");

        toolbar.setNavigationOnClickListener(new PregameClickListener(this, 1));

        playButton = findViewById(R.id.play_now_button);
        // The shared activity_pregame layout holds a practice switch; it is hidden on this screen.
        findViewById(R.id.practice_switch).setVisibility(View.GONE);

        playButton.setOnClickListener(new PregameClickListener(this, 0));
        // parseColor needs the color resource as a "#"-prefixed hex string, which getString
        // returns for a plain color value.
        playButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));
    }
}
