/*
 * Key listener for a game's answer field. It sends a hardware Enter press to the owning screen's
 * answer check, casting the untyped activity according to kind.
 */
package app.ui.countdown;

import android.view.KeyEvent;
import android.view.View;

import com.syvilio.olicomaths.ui.baseline.BaselineGameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeGameActivity;
import com.syvilio.olicomaths.ui.endline.EndlineGameActivity;
import com.syvilio.olicomaths.ui.shared.GameActivity;

/**
 * Hardware Enter on a game's answer field does what the screen's enter key does. The kind names
 * the screen: 0 BaselineGameActivity, 1 ChallengeGameActivity, 2 EndlineGameActivity, any other
 * GameActivity.
 */
public final class KeyPressListener implements View.OnKeyListener {
    public final Object activity;
    public final int kind;

    public KeyPressListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so one press is handled once and not again on release.
        // Returning false leaves other keys and events to the field's normal handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // If kind and activity disagree, the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((BaselineGameActivity) activity).checkAnswer();
                return true;
            case 1:
                ((ChallengeGameActivity) activity).checkAnswer();
                return true;
            // The endline screen is the one case that calls submitAnswer rather than checkAnswer.
            case 2:
                ((EndlineGameActivity) activity).submitAnswer();
                return true;
            default:
                ((GameActivity) activity).checkAnswer();
                return true;
        }
    }
}
