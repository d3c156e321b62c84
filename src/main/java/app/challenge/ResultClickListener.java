/*
 * Handles the two buttons of ChallengeFinalResultActivity: kind 0 returns to
 * ChallengeMainActivity, and any other kind plays again. Each path finishes the result screen
 * after starting the next one.
 */
package app.challenge;

import android.content.Intent;
import android.view.View;

import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity2;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalResultActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;

import quiz.MultiplyTask;

public final class ResultClickListener implements View.OnClickListener {

    public final int kind;
    public final ChallengeFinalResultActivity activity;

    public ResultClickListener(ChallengeFinalResultActivity activity, int kind) {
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
        // Play again stores a MultiplyTask built with 0 in appState.level, the same level the
        // pre-game reply sets. It then opens ChallengeFinalPregameActivity2 directly, without
        // passing through the leaderboard choice.
        MultiplyTask multiplyTask = new MultiplyTask(0);
        Intent startGame = new Intent(activity, ChallengeFinalPregameActivity2.class);
        activity.appState.level = multiplyTask;

        activity.startActivity(startGame);
        activity.finish();
    }

}
