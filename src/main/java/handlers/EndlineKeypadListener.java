/*
 * Each keypad key of the endline game gets its own click handler, which passes the key's digit to
 * the activity's appendDigit while the display has room.
 */
package handlers;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.j1_2;

import com.syvilio.olicomaths.ui.endline.EndlineGameActivity;

/**
 * The index is the key's place, not its digit: 0 to 8 enter "1" to "9", and any other index enters
 * "0". A digit is appended only while the display holds fewer than 7 characters and is not "0".
 */
public final class EndlineKeypadListener implements View.OnClickListener {
    public final EndlineGameActivity activity;
    public final TextView display;
    public final int index;

    public EndlineKeypadListener(EndlineGameActivity activity, TextView display, int index) {
        this.activity = activity;
        this.display = display;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The length check caps the display at 7 characters: a tap on a display that already holds
        // 7 is ignored.
        if (display.getText().toString().length() < 7 && !j1_2.x(display, "0")) {
            // Example: index 4 enters "5", while index 9 or -1 enters "0".
            activity.appendDigit(display, index >= 0 && index < 9 ? String.valueOf(index + 1) : "0");
        }
    }
}
