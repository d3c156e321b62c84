/*
 * Click handler for the challenge pre-game screen that works directly on the public fields of the
 * ChallengePregameActivity it holds. The mode is fixed at construction and picks the branch on
 * every tap. The non-zero branch needs playNowButton set before the first click, and it leaves
 * countdownTimer and timerRunning set for the activity to read.
 */
package app.challenge;

import android.graphics.Color;
import android.view.View;

import app.ui.countdown.GameCountdownTimer;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.ChallengePregameActivity;

/**
 * Mode 0 behaves like the back key. Any other mode starts the pre-game countdown on the play
 * button.
 */
public final class ChallengePregameClickListener
    implements
    View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        handleClick(view, this.mode);
    }
    
    /**
     * Read on every click; any value other than 0 takes the countdown branch.
     */
    public final int mode;
    public final ChallengePregameActivity activity;
    public ChallengePregameClickListener(
        ChallengePregameActivity activity,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
    }
    
    private void handleClick(
        View view,
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    activity.onBackPressed();
                }
                break;
            }
            default: {
                {
                    activity.playNowButton.setText(""); // Clear play button text
                    // Text and size are changed before the timer starts, so they are already in
                    // place on its first tick.
                    activity.playNowButton.setTextSize(75); // Set play button text size
                    // Each press builds a new timer. The button is made unclickable straight after
                    // start, so a second tap cannot create and start another one.
                    activity.countdownTimer = new GameCountdownTimer(activity, 8); // Instantiate countdown timer
                    // The flag is set before start so it already reads true when the timer begins.
                    activity.timerRunning = true;
                    activity.countdownTimer.start();
                    activity.playNowButton.setClickable(false); // Disable play button
                    // Green plus unclickable marks the button as used; nothing in this listener
                    // turns it back.
                    activity.playNowButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green))); // Make play button green
                }
            }
        }
    }
}
