/*
 * Animation listener that flashes answer feedback on a TextView. When the animation starts it
 * locks the button and shows a colored CORRECT or INCORRECT hint, and when it ends it restores the
 * input state. Mode 0 gives the green correct look and any other mode gives the red incorrect
 * look. The end handling is the same for every mode.
 */
package app.challenge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalGameActivity;

public final class AnswerFeedbackListener implements Animation.AnimationListener {
    /**
     * Fixed at construction: 0 selects the correct feedback in onAnimationStart, and any other
     * value selects the incorrect feedback.
     */
    public final int mode;
    public final Challenge1To5FinalGameActivity activity;
    public final Button button;
    public final TextView feedbackView;

    public AnswerFeedbackListener(Challenge1To5FinalGameActivity challenge1To5FinalGameActivity, Button button, TextView textView, int i2) {
        this.mode = i2;
        this.activity = challenge1To5FinalGameActivity;
        this.button = button;
        this.feedbackView = textView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i2 = this.mode;
        View view = this.button;
        TextView textView = this.feedbackView;
        switch (i2) {
            case 0:
                // Alpha 00 makes the background fully transparent, clearing the green or red set
                // at start. The button becomes clickable again only here, so it stays locked for
                // the whole animation.
                textView.setBackgroundColor(Color.parseColor("#00ffffff"));
                textView.setHint("Enter Answer");
                view.setClickable(true);
                return;
            default:
                textView.setBackgroundColor(Color.parseColor("#00ffffff"));
                textView.setHint("Enter Answer");
                view.setClickable(true);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int i2 = this.mode;
        TextView textView = this.feedbackView;
        Context challenge1To5FinalGameActivity = this.activity;
        View view = this.button;
        switch (i2) {
            case 0:
                view.setClickable(false);
                textView.setBackgroundColor(Color.parseColor(challenge1To5FinalGameActivity.getString(R.color.olico_green)));
                textView.setHint("CORRECT");
                return;
            default:
                view.setClickable(false);
                textView.setBackgroundColor(Color.parseColor(challenge1To5FinalGameActivity.getString(R.color.olico_red)));
                textView.setHint("INCORRECT");
                return;
        }
    }
}
