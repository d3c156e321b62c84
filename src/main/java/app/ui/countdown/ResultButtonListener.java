/*
 * Handles taps on BaselineResultActivity's buttons, with the action chosen by the mode given at
 * construction. Mode 0 resets the saved baseline progress and then, like the default mode, runs a
 * mode-1 countdown on the play button, which reopens BaselineGameActivity when it ends. Mode 1
 * leaves for SectionActivity.
 */
package app.ui.countdown;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.baseline.BaselineResultActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

// mode 0: play again after resetting the level
// mode 1: return to SectionActivity
// other modes: play again

public final class ResultButtonListener implements View.OnClickListener {

    public final BaselineResultActivity activity;
    public final int mode;

    public ResultButtonListener(BaselineResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.retryButton.setVisibility(View.INVISIBLE);
                // The level is set to -1 before saveLevel runs, so the saved level is the reset
                // one.
                this.activity.currentUser.completedBaselineSection = -1;
                this.activity.playNowButton.setText("");
                // setTextSize takes sp units, so the countdown digits are drawn at 75sp.
                this.activity.playNowButton.setTextSize(75);
                // The (activity, int) constructor gives a 3100 ms countdown whose ticks write 3,
                // 2, 1 onto playNowButton.
                this.activity.countdownTimer = new GameCountdownTimer(this.activity, 1);
                this.activity.saveLevel();
                this.activity.countdownTimer.start();
                this.activity.playNowButton.setClickable(false);
                this.activity.playNowButton.setBackgroundColor(Color.parseColor(this.activity.getString(R.color.olico_green)));
                break;

            case 1:
                int n = BaselineResultActivity.DEFAULT;
                this.activity.getClass();
                // The result screen finishes after starting SectionActivity, which takes it off
                // the back stack.
                Intent sectionActivity = new Intent(this.activity, SectionActivity.class);
                this.activity.startActivity(sectionActivity);
                this.activity.finish();
                break;

            default:
                this.activity.playNowButton.setText("");
                this.activity.playNowButton.setTextSize(75);
                // Same as mode 0, except the retry button is not hidden and progress is not reset.
                this.activity.countdownTimer = new GameCountdownTimer(this.activity, 1);
                this.activity.saveLevel();
                this.activity.countdownTimer.start();
                this.activity.playNowButton.setClickable(false);
                this.activity.playNowButton.setBackgroundColor(Color.parseColor(this.activity.getString(R.color.olico_green)));
                break;
        }
    }

}
