/*
 * Drives the answer feedback around an animation. When the animation starts, the answer button
 * stops taking clicks and the answer view turns green with a CORRECT hint for kind 0, or red with
 * an INCORRECT hint for any other kind. When it ends, the view gets a transparent background and
 * the Enter Answer hint again, and the button becomes clickable. The button therefore ignores taps
 * for as long as the animation runs.
 */
package app.challenge;

import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalGameActivity;

public final class AnswerAnimationListener implements Animation.AnimationListener {

    public final int kind;
    public final ChallengeFinalGameActivity activity;
    public final Button answerButton;
    public final TextView answerView;

    public AnswerAnimationListener(ChallengeFinalGameActivity activity, Button answerButton, TextView answerView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.answerButton = answerButton;
        this.answerView = answerView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Only kind 0 means correct; every other value, not just 1, takes the incorrect path.
        switch (kind){
            case 0:{
                answerButton.setClickable(false);
                answerView.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
                answerView.setHint("CORRECT");
                break;
            }
            default:{
                answerButton.setClickable(false);
                answerView.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_red)));
                answerView.setHint("INCORRECT");
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind){
            case 1:{
                // #00ffffff has alpha 00, so the view becomes fully transparent rather than white.
                answerView.setBackgroundColor(Color.parseColor("#00ffffff"));
                answerView.setHint("Enter Answer");
                answerButton.setClickable(true);
                break;
            }
            default:{
                answerView.setBackgroundColor(Color.parseColor("#00ffffff"));
                answerView.setHint("Enter Answer");
                answerButton.setClickable(true);
                break;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //Nothing needed
    }
}
