package app.challenge;

import android.content.Intent;
import android.view.View;

import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengePregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeResultOfflineActivity;

import quiz.MultiplyTask;

/**
 * Mode 0 returns to the challenge main screen. Any other mode replays by putting a fresh
 * MultiplyTask(0) on userSession and opening the pre-game screen. Both paths finish this result
 * screen, so back does not return to it.
 */
public final class ResultOfflineClickListener
    implements
    View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        handleClick(view, this.mode);
    }
    
    public final int mode;
    public final ChallengeResultOfflineActivity activity;
    public ResultOfflineClickListener(
        ChallengeResultOfflineActivity activity,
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
                    Intent nextActivity = new Intent(activity, ChallengeMainActivity.class);
                    activity.startActivity(nextActivity);
                    activity.finish();
                }
                break;
            }
            default: {
                {
                    MultiplyTask game = new MultiplyTask(0);
                    Intent nextActivity = new Intent(activity, ChallengePregameActivity.class);
                    activity.userSession.level = game; // Pass tables challenge through to pre-game
                    activity.startActivity(nextActivity);
                    activity.finish(); // Exit screen
                }
            }
        }
    }
}
