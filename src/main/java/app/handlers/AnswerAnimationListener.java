/*
 * Gives answer feedback around an animation. When it starts, the submit button is locked and the
 * answer input is tinted green with the hint CORRECT for index 0, or red with INCORRECT otherwise.
 * When it ends, the background turns transparent, the hint returns to the prompt and the button
 * unlocks.
 */
package app.handlers;

import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.GameActivity;

public final class AnswerAnimationListener implements Animation.AnimationListener {
    public final int index;
    public final GameActivity activity;
    public final Button button;
    public final TextView textView;

    public AnswerAnimationListener(GameActivity activity, Button button, TextView textView, int index) {
        this.index = index;
        this.activity = activity;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Both branches reset identically. The reset acts on the textView given to the
        // constructor, while onAnimationStart looks the input up by id, so it undoes the tint only
        // when the two are the same view.
        switch(this.index) {
            case 0: {
                // Alpha 00 makes the colour fully transparent.
                this.textView.setBackgroundColor(Color.parseColor("#00ffffff"));
                this.textView.setHint("Enter Answer");
                this.button.setClickable(true);
                return;
            }
            default: {
                this.textView.setBackgroundColor(Color.parseColor("#00ffffff"));
                this.textView.setHint("Enter Answer");
                this.button.setClickable(true);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        GameActivity activity = this.activity;
        // Index 0 marks a correct answer, any other index an incorrect one.
        switch(this.index) {
            case 0: {
                TextView inputView = activity.findViewById(R.id.user_input_edit_text);
                // The button stays unclickable until onAnimationEnd restores it, so no further
                // answer can be submitted during the feedback.
                this.button.setClickable(false);
                // The colour resource is read as text and parsed, so it must hold a form
                // Color.parseColor accepts or an IllegalArgumentException is thrown.
                inputView.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
                inputView.setHint("CORRECT");
                return;
            }
            default: {
                TextView inputView = activity.findViewById(R.id.user_input_edit_text);
                this.button.setClickable(false);
                inputView.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_red)));
                inputView.setHint("INCORRECT");
                return;
            }
        }
    }
}
