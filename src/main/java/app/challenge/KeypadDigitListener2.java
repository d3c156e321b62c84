/*
 * Handles the digit keys of the game keypad, where each listener's kind picks one digit: kinds 0
 * to 8 give 1 to 9, and any other kind gives 0. A press hands the digit to the activity's
 * appendDigit for the given display. This happens only while the display holds fewer than 7
 * characters and j1_2.x(display, "0") returns false. The same two checks guard every key.
 */
package app.challenge;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.j1_2;

import com.syvilio.olicomaths.ui.challenge.ChallengeFinalGameActivity;

public final class KeypadDigitListener2 implements View.OnClickListener {

    public final int kind;
    public final ChallengeFinalGameActivity activity;
    public final TextView display;

    public KeypadDigitListener2(ChallengeFinalGameActivity activity, TextView display, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.display = display;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The length check caps the entry at 7 characters: with 6 shown, one more digit is
                // added, and with 7 shown, the press is ignored.
                if (display.getText().toString().length() < 7) {
                    // When j1_2.x(display, "0") is true the press does nothing, for this key as
                    // for all the others.
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "1");
                    }
                }
                break;
            }
            case 1: {
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "2");
                    }
                }
                break;
            }
            case 2: {
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "3");
                    }
                }
                break;
            }
            case 3: {
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "4");
                    }
                }
                break;
            }
            // Digits are offset by one from kind: kind 4 appends "5", so a listener built with
            // kind 4 belongs on the 5 key.
            case 4: {
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "5");
                    }
                }
                break;
            }
            case 5: {
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "6");
                    }
                }
                break;
            }
            case 6: {
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "7");
                    }
                }
                break;
            }
            case 7: {
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "8");
                    }
                }
                break;
            }
            case 8: {
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "9");
                    }
                }
                break;
            }
            // Every kind from 9 up, and any negative kind, lands here and appends "0".
            default:
                if (display.getText().toString().length() < 7) {
                    if (!j1_2.x(display, "0")) {
                        activity.appendDigit(display, "0");
                    }
                }
                break;
        }
    }
}
