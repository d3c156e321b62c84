package app.challenge;

import android.content.Intent;
import android.view.View;

import com.syvilio.olicomaths.ui.challenge.ChallengeGameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;

/**
 * Mode 0 leaves the game for the challenge main screen. Any other mode submits the current answer.
 */
public final class GameExitClickListener
    implements
    View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        handleClick(view, this.mode);
    }
    
    public final int mode;
    public final ChallengeGameActivity activity;
    public GameExitClickListener(
        ChallengeGameActivity activity,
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
                    // The timer is cancelled first so it cannot fire after this activity finishes.
                    // The sounds are static, so releasing them affects the class as a whole, not
                    // just this instance.
                    activity.timer.cancel();
                    Intent nextActivity = new Intent(activity, ChallengeMainActivity.class);
                    activity.startActivity(nextActivity);
                    ChallengeGameActivity.rightAnswerSound.release();
                    ChallengeGameActivity.wrongAnswerSound.release();
                    activity.finish();
                }
                break;
            }
            default: {
                {
                    activity.checkAnswer();
                }
                break;
            }
        }
    }
}
