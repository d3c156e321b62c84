/*
 * Click handler for Challenge1To5FinalPregameActivity2. Action 0 turns the play button into a
 * countdown display and starts a GameCountdownTimer built with the value 4. Any other action goes
 * back as if the back key were pressed.
 */
package app.challenge;

import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity2;

import app.ui.countdown.GameCountdownTimer;

public final class PregameStartClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Gives access to the play button and to the countdownTimer and timerRunning fields that
     * action 0 sets.
     */
    public final Challenge1To5FinalPregameActivity2 activity;

    public PregameStartClickListener(Challenge1To5FinalPregameActivity2 challenge1To5FinalPregameActivity2, int i2) {
        this.action = i2;
        this.activity = challenge1To5FinalPregameActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        Challenge1To5FinalPregameActivity2 challenge1To5FinalPregameActivity2 = this.activity;
        switch (i2) {
            case 0:
                // The label is cleared and the text size raised to 75 before the countdown starts.
                // The button ends up unclickable and green.
                challenge1To5FinalPregameActivity2.playNowButton.setText("");
                challenge1To5FinalPregameActivity2.playNowButton.setTextSize(75.0f);
                GameCountdownTimer countdown = new GameCountdownTimer(challenge1To5FinalPregameActivity2, 4);
                // The countdown is stored and timerRunning is set before start(). The button is
                // then made unclickable, so a second tap cannot start another countdown.
                challenge1To5FinalPregameActivity2.countdownTimer = countdown;
                challenge1To5FinalPregameActivity2.timerRunning = true;
                countdown.start();
                challenge1To5FinalPregameActivity2.playNowButton.setClickable(false);
                challenge1To5FinalPregameActivity2.playNowButton.setBackgroundColor(Color.parseColor(challenge1To5FinalPregameActivity2.getString(R.color.olico_green)));
                return;
            default:
                int i3 = Challenge1To5FinalPregameActivity2.requestCode;
                // No state is changed here; leaving is handled entirely by onBackPressed.
                challenge1To5FinalPregameActivity2.onBackPressed();
                return;
        }
    }
}
