/*
 * Handles the pregame screen's buttons: mode 0 turns the play button into a running countdown, and
 * any other mode forwards the click to the activity's back handling.
 */
package easteregg;

import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.easter_egg.PregameActivityEasterEgg;

import app.ui.countdown.GameCountdownTimer;

/**
 * Listener for the start button of the Easter Egg.
 */
public final class PregameClickListener implements View.OnClickListener {
    public final int mode;
    public final PregameActivityEasterEgg activity;
    /**
     * Mode 0 starts a GameCountdownTimer, and any other mode acts as a back press.
     */
    public PregameClickListener(PregameActivityEasterEgg activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0 -> {
                activity.playButton.setText("");
                activity.playButton.setTextSize(75f);
                // The timer is stored on the activity and timerRunning is set before start, so the
                // activity's fields already show a running timer; disabling the button afterwards
                // stops further presses.
                activity.timer = new GameCountdownTimer(activity, 10);
                activity.timerRunning = true;
                activity.timer.start();
                activity.playButton.setClickable(false);
                activity.playButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
            }
            default -> activity.onBackPressed();
        }
    }
}
