/*
 * Turns keypad button taps on the challenge game screen into digits appended to the answer
 * display. The mode set at construction picks the digit: modes 0 through 8 give digits 1 through
 * 9, and any other mode gives 0. Every branch applies the same two checks before calling the
 * activity's appendDigit. The display must hold fewer than seven characters, and j1_2.x(display,
 * "0") must return false. If either check fails, the tap is ignored.
 */
package app.challenge;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.j1_2;

import com.syvilio.olicomaths.ui.challenge.ChallengeGameActivity;

public final class KeypadDigitListener3
    implements
    View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        handleClick(view, this.mode);
    }
    
    /**
     * Set per button; for example, the listener for the 5 key is built with mode 4.
     */
    public final int mode;
    public final ChallengeGameActivity activity;
    public final TextView display;
    public KeypadDigitListener3(
        ChallengeGameActivity activity,
        TextView display,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.display = display;
    }
    
    private void handleClick(
        View view,
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    // The length is read fresh on each tap, so a display already holding seven or
                    // more characters ignores further digits; one with six can still take a digit.
                    if (display.getText().toString().length() < 7) {
                        // The digit is appended only when this call returns false. Every key, the
                        // 0 key included, passes the same "0" argument.
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "1");
                        }
                    }
                }
                break;
            }
            case 1: {
                {
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "2");
                        }
                    }
                }
                break;
            }
            case 2: {
                {
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "3");
                        }
                    }
                }
                break;
            }
            case 3: {
                {
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "4");
                        }
                    }
                }
                break;
            }
            case 4: {
                {
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "5");
                        }
                    }
                }
                break;
            }
            case 5: {
                {
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "6");
                        }
                    }
                }
                break;
            }
            case 6: {
                {
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "7");
                        }
                    }
                }
                break;
            }
            case 7: {
                {
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "8");
                        }
                    }
                }
                break;
            }
            case 8: {
                {
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "9");
                        }
                    }
                }
                break;
            }
            default: {
                {
                    // The 0 key uses the default branch, so any mode outside 0 to 8 acts as the 0
                    // key.
                    if (display.getText().toString().length() < 7) {
                        if (!j1_2.x(display, "0")) {
                            activity.appendDigit(display, "0");
                        }
                    }
                }
            }
        }
    }
}
