/*
 * Handles a press on one digit key of the easter egg game: the listener's index picks the digit,
 * and that digit goes to the activity's appendDigit for the display only while the display is
 * shorter than 7 characters and j1_2.x on the display and "0" returns false.
 */
package easteregg;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.j1_2;

import com.syvilio.olicomaths.ui.easter_egg.GameActivityEasterEgg;

/**
 * Listener for clicked numbers.
 */
public final class DigitClickListener implements View.OnClickListener {
    /**
     * Position of the key, not the digit itself: indices 0 to 8 give the digits 1 to 9, and every
     * other index gives 0.
     */
    public final int index;
    public final GameActivityEasterEgg activity;
    public final TextView display;
    public DigitClickListener(GameActivityEasterEgg activity, TextView display, int index) {
        this.index = index;
        this.activity = activity;
        this.display = display;
    }

    @Override
    public void onClick(View v) {
        // Every branch applies the same two checks and differs only in the digit string; for
        // example index 4 appends "5", and index 9 falls to the default branch and appends "0".
        switch(index) {
            case 0 -> {
                // The length is read from the display's current text on each click, so a display
                // already holding 7 characters ignores further digits, while one with 6 characters
                // still accepts a digit.
                if(display.getText().toString().length() < 7) {
                    if(!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "1");
                    }
                }
            }
            case 1 -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "2");
                    }
                }
            }
            case 2 -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "3");
                    }
                }
            }
            case 3 -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "4");
                    }
                }
            }
            case 4 -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "5");
                    }
                }
            }
            case 5 -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "6");
                    }
                }
            }
            case 6 -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "7");
                    }
                }
            }
            case 7 -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "8");
                    }
                }
            }
            case 8 -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "9");
                    }
                }
            }
            // Any index outside 0 to 8, including negative values, ends here and appends "0".
            default -> {
                if(display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "0");
                    }
                }
            }
        }
    }
}
