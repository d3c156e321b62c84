/*
 * Handles clicks on the endline start screen. Mode 0 goes back; any other mode starts a
 * GameCountdownTimer in mode 13 and picks the question stream for the player's next section.
 */
package handlers;

import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.endline.EndlineStartActivity;

import app.ui.countdown.GameCountdownTimer;

import model.AnswerChoice;

// mode 0: back button
// other modes: start game button and countdown

public final class StartClickListener implements View.OnClickListener {

    public final EndlineStartActivity activity;
    public final int mode;

    public StartClickListener(EndlineStartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        if (this.mode == 0) {
            this.activity.onBackPressed();
            return;
        }
        this.activity.playButton.setText("");
        this.activity.playButton.setTextSize(75);
        // With mode 13, each tick writes the seconds left onto playButton and onFinish opens
        // EndlineGameActivity.
        this.activity.timer = new GameCountdownTimer(this.activity, 13);
        this.activity.timerRunning = true;
        // sections -1..5 map to choices 0..6; any other section stores null
        int section = this.activity.user.completedEndlineSection;
        // Example: completedEndlineSection 2 gives AnswerChoice(3), the division section, and -1
        // gives section 0.
        this.activity.appState.questionGenerator = section >= -1 && section <= 5 ? new AnswerChoice(section + 1) : null;
        // The generator is stored before the timer starts, so it is already in AppState when
        // onFinish opens the game.
        this.activity.timer.start();
        this.activity.playButton.setClickable(false);
        this.activity.playButton.setBackgroundColor(Color.parseColor(this.activity.getString(R.color.olico_green)));
    }
}
