/*
 * Handles taps on BaselineStartActivity. Mode 0 acts as Back; every other mode starts a 3100 ms
 * mode-2 countdown on the play button, which opens BaselineGameActivity when it ends. Before the
 * countdown starts, the question generator is chosen from how many baseline sections the user has
 * completed.
 */
package app.ui.countdown;

import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.baseline.BaselineStartActivity;

import model.AnswerChoice;

// mode 0: back button
// other modes: start game button and countdown

public final class StartButtonListener implements View.OnClickListener {

    public final BaselineStartActivity activity;
    public final int mode;

    public StartButtonListener(BaselineStartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                int n = BaselineStartActivity.DEFAULT;
                this.activity.onBackPressed();
                break;

            default:
                this.activity.playNowButton.setText("");
                this.activity.playNowButton.setTextSize(75);
                this.activity.countdownTimer = new GameCountdownTimer(this.activity, 2);
                // This flag is set as the countdown is created, and nothing in this listener
                // clears it.
                this.activity.countdownRunning = true;

                AnswerChoice answer = null;

                // levels -1..5 map to choices 0..6; any other level leaves it null
                switch (this.activity.currentUser.completedBaselineSection) {
                    case -1:
                        // AnswerChoice gets completedBaselineSection + 1. For example, a user who
                        // has finished section 2 gets AnswerChoice(3).
                        answer = new AnswerChoice(0);
                        break;

                    case 0:
                        answer = new AnswerChoice(1);
                        break;

                    case 1:
                        answer = new AnswerChoice(2);
                        break;

                    case 2:
                        answer = new AnswerChoice(3);
                        break;

                    case 3:
                        answer = new AnswerChoice(4);
                        break;

                    case 4:
                        answer = new AnswerChoice(5);
                        break;

                    case 5:
                        answer = new AnswerChoice(6);
                        break;
                }

                // Assigned before start(), so appState already holds the generator when mode 2's
                // onFinish opens the game. A null from an unlisted level replaces any earlier
                // generator.
                this.activity.appState.questionGenerator = answer;

                this.activity.countdownTimer.start();
                this.activity.playNowButton.setClickable(false);
                this.activity.playNowButton.setBackgroundColor(Color.parseColor(this.activity.getString(R.color.olico_green)));
                break;
        }
    }

}
