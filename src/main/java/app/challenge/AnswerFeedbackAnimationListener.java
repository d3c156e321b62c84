/*
 * Gives answer feedback on the challenge game screen while an animation runs. The mode set at
 * construction picks the feedback: 0 marks the answer correct with a green background and a
 * CORRECT hint, and any other value marks it incorrect in red with an INCORRECT hint. When the
 * animation starts, the answer button is locked and the answer view is painted. When it ends, the
 * background is cleared, the entry hint comes back and the button is clickable again. So the
 * button can't be clicked for exactly as long as the animation runs.
 */
package app.challenge;

import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.ChallengeGameActivity;

public final class AnswerFeedbackAnimationListener
    implements
    Animation.AnimationListener
{
    @Override
    public final void onAnimationStart(
        Animation animation
    ) {
        handleAnimationStart(animation, this.mode);
    }
    @Override
    public final void onAnimationEnd(
        Animation animation
    ) {
        handleAnimationEnd(animation, this.mode);
    }
    @Override
    public final void onAnimationRepeat(
        Animation animation
    ) {
        handleAnimationRepeat(animation, this.mode);
    }
    
    /**
     * Set once per listener. Each animation callback passes it on, and every nonzero value takes
     * the same default branch.
     */
    public final int mode;
    public final ChallengeGameActivity activity;
    public final Button button;
    public final TextView answerView;
    public AnswerFeedbackAnimationListener(
        ChallengeGameActivity activity,
        Button button, TextView answerView,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
        this.answerView = answerView;
    }
    
    private void handleAnimationStart(
        Animation animation,
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    // Clicks on the button stay blocked until handleAnimationEnd makes it
                    // clickable again.
                    button.setClickable(false);
                    answerView.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
                    answerView.setHint("CORRECT");
                }
                break;
            }
            default: {
                {
                    button.setClickable(false);
                    answerView.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_red)));
                    answerView.setHint("INCORRECT");
                }
                break;
            }
        }
    }
    
    /**
     * A repeat changes nothing, so a repeating animation keeps the start state until it ends.
     */
    private void handleAnimationRepeat(
        Animation animation,
        int jvmMode
    ) {}
    
    private void handleAnimationEnd(
        Animation animation,
        int jvmMode
    ) {
        // Both branches restore the same neutral state, so the end state does not depend on mode.
        switch(jvmMode) {
            case 0: {
                {
                    answerView.setBackgroundColor(Color.parseColor("#00ffffff")); // Clear
                    answerView.setHint("Enter Answer");
                    button.setClickable(true);
                }
                break;
            }
            default: {
                {
                    answerView.setBackgroundColor(Color.parseColor("#00ffffff"));
                    answerView.setHint("Enter Answer");
                    button.setClickable(true);
                }
            }
        }
    }
}
