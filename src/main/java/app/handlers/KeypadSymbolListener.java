/*
 * Click handler for one keypad key that rewrites the answer display it was given. The code picks
 * either a fixed symbol, which replaces the display's text, or the backspace branch.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

/**
 * Backspace and symbol keys of the game keypads. The code names the key: 0, 1, 6, 11, 16, 21 and
 * 22 are backspace keys; the others put one symbol in the display.
 */
public final class KeypadSymbolListener implements View.OnClickListener {
    public final TextView display;
    public final int code;

    public KeypadSymbolListener(TextView display, int code) {
        this.display = display;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        String text = display.getText().toString();
        switch (code) {
            case 2: case 7: case 12: case 17: case 23:
                // Symbol keys replace rather than append, so a display holding "12" shows only ">"
                // after the press.
                display.setText(">");
                return;
            case 3: case 8: case 13: case 18: case 24:
                display.setText("<");
                return;
            case 4: case 9: case 14: case 19: case 25:
                display.setText("=");
                return;
            case 5: case 10: case 15: case 20: case 26:
                display.setText("UNDEFINED");
                return;
            default:
                // A symbol is one key, so backspace takes it away whole; digits go one by one.
                if (!text.isEmpty()) {
                    // Worked cases: "45" becomes "4" and "7" becomes empty. ">", "UNDEFINED" and
                    // "-3" fail the digit match and are cleared at once.
                    display.setText(text.matches("\\d+") ? text.substring(0, text.length() - 1) : "");
                }
        }
    }
}
