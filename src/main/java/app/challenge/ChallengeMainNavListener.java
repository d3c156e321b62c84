/*
 * Routes taps on the challenge main screen either to a leaderboard refresh or to one of three
 * pre-game screens. Each navigating branch builds a MultiplyTask and stores it on the activity's
 * appState.level. It then starts the target activity and finishes the current one.
 */
package app.challenge;

import android.content.Intent;
import android.view.View;

import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengePregameActivity;

import quiz.MultiplyTask;

/**
 * Mode 0 reloads both leaderboards. Modes 1 and 2 start a MultiplyTask(0) for the normal or
 * finale pre-game screen. Any other mode uses MultiplyTask(1) for the 1-to-5 finale.
 */
public final class ChallengeMainNavListener
    implements
    View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        handleClick(view, this.mode);
    }
    
    /**
     * Set at construction. Any value other than 0, 1 and 2 falls through to the 1-to-5 finale
     * branch.
     */
    public final int mode;
    public final ChallengeMainActivity activity;
    public ChallengeMainNavListener(
        ChallengeMainActivity activity,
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
                    // Reloads both leaderboards on the current screen. Nothing navigates away, so
                    // the activity stays open.
                    activity.loadLeaderboard1To5();
                    activity.loadLeaderboard();
                }
                break;
            }
            case 1: {
                {
                    MultiplyTask game = new MultiplyTask(0);
                    Intent nextActivity = new Intent(activity, ChallengePregameActivity.class);
                    // The task travels through appState.level, not the intent, which carries no
                    // extras. It is set before startActivity is called.
                    activity.appState.level = game;
                    activity.startActivity(nextActivity);
                    // Finishing after the next screen starts removes this screen from the back
                    // stack.
                    activity.finish();
                }
                break;
            }
            case 2: {
                {
                    MultiplyTask game = new MultiplyTask(0);
                    Intent nextActivity = new Intent(activity, ChallengeFinalPregameActivity.class);
                    activity.appState.level = game;
                    activity.startActivity(nextActivity);
                    activity.finish();
                }
                break;
            }
            default: {
                {
                    MultiplyTask game = new MultiplyTask(1);
                    Intent nextActivity = new Intent(activity, Challenge1To5FinalPregameActivity.class);
                    activity.appState.level = game;
                    activity.startActivity(nextActivity);
                    activity.finish();
                }
            }
        }
    }
}
