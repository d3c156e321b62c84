/*
 * Shows the outcome of an answer during an animation: as it starts, the input field turns green
 * with hint CORRECT for mode 0, or red with INCORRECT for any other mode, and the button stops
 * taking clicks; when it ends, the field is reset and clicks resume.
 */
package easteregg;

import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.easter_egg.GameActivityEasterEgg;

/**
 * Listener for answer animation.
 */
public final class AnswerAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final GameActivityEasterEgg activity;
    public final Button button;
    public final TextView inputView;
    public AnswerAnimationListener(GameActivityEasterEgg activity, Button button, TextView inputView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
        this.inputView = inputView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The start handler finds the field by id on the activity rather than using inputView; the
        // button then takes no clicks until onAnimationEnd makes it clickable again.
        switch(mode) {
            case 0 -> {
                TextView userInputEditText = activity.findViewById(R.id.user_input_edit_text);
                button.setClickable(false);
                userInputEditText.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
                userInputEditText.setHint("CORRECT");
            }
            default -> {
                TextView userInputEditText = activity.findViewById(R.id.user_input_edit_text);
                button.setClickable(false);
                userInputEditText.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_red)));
                userInputEditText.setHint("INCORRECT");
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both branches do the same work: a fully transparent background (alpha 00), the default
        // hint and a clickable button, so mode has no effect here.
        switch (mode) {
            case 0 -> {
                inputView.setBackgroundColor(Color.parseColor("#00ffffff"));
                inputView.setHint("Enter Answer");
                button.setClickable(true);
            }
            default -> {
                inputView.setBackgroundColor(Color.parseColor("#00ffffff"));
                inputView.setHint("Enter Answer");
                button.setClickable(true);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
