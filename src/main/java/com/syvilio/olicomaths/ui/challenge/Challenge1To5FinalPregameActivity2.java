/*
 * Shows the "Times Table Challenge" start screen before a round. The practice switch is hidden,
 * and both the Play Now button and the toolbar navigation icon use PregameStartClickListener
 * (modes 0 and 1), which receives this activity. countdownTimer and timerRunning are public and
 * are only read here. On back, the timer is cancelled if the flag is set, then the screen returns
 * to ChallengeMainActivity.
 */
package com.syvilio.olicomaths.ui.challenge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.challenge.PregameStartClickListener;

import app.ui.countdown.GameCountdownTimer;

import com.syvilio.olicomaths.R;

import androidx.appcompat.app.AppCompatActivity;

public class Challenge1To5FinalPregameActivity2 extends AppCompatActivity {
    public static final int requestCode = 0;
    public Button playNowButton;
    public GameCountdownTimer countdownTimer;
    /**
     * Stays false unless set from outside this class; back cancels countdownTimer only when this
     * is true, since the field may otherwise be null.
     */
    public boolean timerRunning = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregame);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Times Table Challenge");
        // The navigation icon uses its own listener (mode 1), not onSupportNavigateUp.
        toolbar.setNavigationOnClickListener(new PregameStartClickListener(this, 1));


        this.playNowButton = ((Button) findViewById(R.id.play_now_button));


        SwitchCompat practiceSwitch = (SwitchCompat) findViewById(R.id.practice_switch);
        // GONE also frees the switch's layout space, not just hides it.
        practiceSwitch.setVisibility(View.GONE);


        this.playNowButton.setOnClickListener(new PregameStartClickListener(this, 0));


        // The colour resource is read as a string and parsed, which requires it to resolve to a
        // "#RRGGBB"-style value.
        this.playNowButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));
    }

    @Override
    public final void onBackPressed() {
        // Guarded by timerRunning so that cancel is called only after a timer has been marked as
        // running.
        if (timerRunning) {
            countdownTimer.cancel();
        }

        if (timerRunning) {
            countdownTimer.cancel();
        }
        // Explicitly returns to ChallengeMainActivity and finishes, so this screen does not stay
        // on the back stack.
        startActivity(new Intent(Challenge1To5FinalPregameActivity2.this, ChallengeMainActivity.class));// 本页面返回到 challengeMainActivity 页面
        finish();
    }
}
