/*
 * Keypad button handler for the final game screen. Each instance is built with a key index and, on
 * click, passes the matching digit and the display TextView to the activity's appendDigit. A digit
 * is passed only while the display text is shorter than seven characters and j1_2.x on the display
 * and "0" returns false. Otherwise the tap does nothing.
 */
package app.challenge;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.j1_2;

import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalGameActivity;

/**
 * keyIndex is the index of the key, not the digit entered: index 0 enters "1" and index 8 enters
 * "9".
 */
public final class KeypadDigitListener implements View.OnClickListener {
    /**
     * Fixed per button. Values beyond 8 all fall to the default branch.
     */
    public final int keyIndex;
    /**
     * Supplies appendDigit. The listener keeps no text state of its own.
     */
    public final Challenge1To5FinalGameActivity gameActivity;
    /**
     * Read for the length check and also handed to appendDigit, so the limit applies to whatever
     * text this view currently shows.
     */
    public final TextView display;

    public KeypadDigitListener(Challenge1To5FinalGameActivity gameActivity, TextView display, int keyIndex) {
        this.keyIndex = keyIndex;
        this.gameActivity = gameActivity;
        this.display = display;
    }

    // Keys 0..8 enter "1".."9"; any other key enters "0".
    @Override
    public final void onClick(View view) {
        int i2 = this.keyIndex;
        TextView textView = this.display;
        Challenge1To5FinalGameActivity gameActivity = this.gameActivity;
        // All ten branches run the same two checks and differ only in the digit passed, so a
        // change to the limit must be made in each branch.
        switch (i2) {
            case 0:
                MediaPlayer mediaPlayer = Challenge1To5FinalGameActivity.rightAnswerSound;
                // Example: a display holding "123456" (length 6) passes the length check. One
                // holding "1234567" (length 7) fails it, and the tap is ignored.
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "1");
                    break;
                }
                break;
            case 1:
                MediaPlayer mediaPlayer2 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "2");
                    break;
                }
                break;
            case 2:
                MediaPlayer mediaPlayer3 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "3");
                    break;
                }
                break;
            case 3:
                MediaPlayer mediaPlayer4 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "4");
                    break;
                }
                break;
            case 4:
                MediaPlayer mediaPlayer5 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "5");
                    break;
                }
                break;
            case 5:
                MediaPlayer mediaPlayer6 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "6");
                    break;
                }
                break;
            case 6:
                MediaPlayer mediaPlayer7 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "7");
                    break;
                }
                break;
            case 7:
                MediaPlayer mediaPlayer8 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "8");
                    break;
                }
                break;
            case 8:
                MediaPlayer mediaPlayer9 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "9");
                    break;
                }
                break;
            // Reached for any index other than 0 to 8, including negative ones. It passes "0"
            // under the same checks as the other keys.
            default:
                MediaPlayer mediaPlayer10 = Challenge1To5FinalGameActivity.rightAnswerSound;
                if (textView.getText().toString().length() < 7 && !j1_2.x(textView, "0")) {
                    gameActivity.appendDigit(textView, "0");
                    break;
                }
                break;
        }
    }
}
