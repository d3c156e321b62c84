/*
 * Handles the pregame buttons: index 0 starts the game countdown, and any other index goes back.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.PregameActivity;

import app.ui.countdown.GameCountdownTimer;

public final class PregameClickListener implements View.OnClickListener {
    public final int index;
    public final PregameActivity activity;

    public PregameClickListener(PregameActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0:
                this.activity.playNowButton.setText("");
                this.activity.playNowButton.setTextSize(((float)75));
                PregameActivity activity = this.activity;
                // The timer is kept on the activity and timerRunning is set before start(), so the
                // activity's own code can reach the running countdown.
                activity.timer = new GameCountdownTimer(activity, 15);
                this.activity.timerRunning = true;
                this.activity.timer.start();
                // Making the button unclickable keeps a second tap from replacing the running
                // timer with a new one.
                this.activity.playNowButton.setClickable(false);
                activity.playNowButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
                return;
            default:
                // Every index other than 0 falls here.
                int i = PregameActivity.defaultValue;
                this.activity.onBackPressed();
        }
    }
}
