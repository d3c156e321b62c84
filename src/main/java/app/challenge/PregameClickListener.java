/*
 * Handles the buttons of ChallengeFinalPregameActivity2: kind 0 starts the pre-game countdown, and
 * any other kind behaves as the back button.
 */
package app.challenge;

import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity2;

import app.ui.countdown.GameCountdownTimer;

public final class PregameClickListener implements View.OnClickListener {

    public final int kind;
    public final ChallengeFinalPregameActivity2 activity;

    public PregameClickListener(ChallengeFinalPregameActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                playNow();
                break;
            }
            default:{
                exitPreGame();
                break;
            }
        }
    }

    private void playNow(){
        activity.playNowButton.setText("");
        activity.playNowButton.setTextSize(75);
        // The timer is stored on the activity, with timerRunning set, before start(), so the
        // activity holds the running countdown. The button is then made unclickable, so a second
        // tap cannot start another countdown.
        GameCountdownTimer gameCountdownTimer = new GameCountdownTimer(activity, 6);
        activity.countdownTimer = gameCountdownTimer;
        activity.timerRunning = true;
        gameCountdownTimer.start();
        activity.playNowButton.setClickable(false);
        activity.playNowButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));

    }

    private void exitPreGame(){
        activity.onBackPressed();
    }

}
