/*
 * Handles the two buttons of Challenge1To5FinalResultActivity: kind 0 goes to
 * ChallengeMainActivity, and any other kind starts a new round. Both paths finish the result
 * screen after starting the next activity.
 */
package app.challenge;

import android.content.Intent;
import android.view.View;

import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity2;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalResultActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;

import quiz.MultiplyTask;

public final class ResultButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final Challenge1To5FinalResultActivity activity;

    public ResultButtonClickListener(Challenge1To5FinalResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                returnHome();
                break;
            }
            default:{
                playAgain();
                break;
            }
        }
    }

    private void returnHome(){
        Intent goHome  = new Intent(activity, ChallengeMainActivity.class);
        activity.startActivity(goHome);
        activity.finish();
    }

    private void playAgain(){
        // A MultiplyTask built with 1 is stored as the shared level before
        // Challenge1To5FinalPregameActivity2 starts, so it is in place when that screen opens. The
        // other result screen uses 0 instead.
        MultiplyTask multiplyTask = new MultiplyTask(1);
        Intent startGame = new Intent(activity, Challenge1To5FinalPregameActivity2.class);
        activity.appState.level = multiplyTask;

        activity.startActivity(startGame);
        activity.finish();
    }

}
