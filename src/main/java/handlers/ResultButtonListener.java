/*
 * Handles clicks on the buttons of the endline result screen. The mode given at construction
 * decides whether the screen leaves for SectionActivity or starts a new countdown to play again.
 */
package handlers;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.endline.EndlineResultActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import app.ui.countdown.GameCountdownTimer;

// mode 0: play again after resetting the section
// mode 1: return to SectionActivity
// other modes: play again

public final class ResultButtonListener implements View.OnClickListener {

    public final EndlineResultActivity activity;
    public final int mode;

    public ResultButtonListener(EndlineResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Mode 1 finishes the result screen after starting SectionActivity, so pressing back does
        // not return to it.
        if (this.mode == 1) {
            this.activity.startActivity(new Intent(this.activity, SectionActivity.class));
            this.activity.finish();
            return;
        }
        if (this.mode == 0) {
            this.activity.retryButton.setVisibility(View.INVISIBLE);
            // Set to -1 before applyRank, so the first section is the one that gets stored.
            this.activity.user.completedEndlineSection = -1;
        }
        // The button is cleared and its text enlarged so that the countdown digits fill it.
        this.activity.playButton.setText("");
        this.activity.playButton.setTextSize(75);
        // With mode 12, each tick writes the seconds left onto playButton and onFinish opens
        // EndlineGameActivity.
        this.activity.timer = new GameCountdownTimer(this.activity, 12);
        // applyRank runs after timer is assigned and before it starts, so it sees the
        // completedEndlineSection value set above.
        this.activity.applyRank();
        this.activity.timer.start();
        // Made unclickable so that touches during the countdown start no second timer.
        this.activity.playButton.setClickable(false);
        this.activity.playButton.setBackgroundColor(Color.parseColor(this.activity.getString(R.color.olico_green)));
    }
}
