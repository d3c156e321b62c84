/*
 * Turns taps on a numeric keypad into digits for one answer field. Each instance is bound to a
 * GameActivity, the TextView to edit and a key index. onClick ignores the tapped view and works
 * only on that stored field. A digit is handed to activity.appendKey only when the field holds
 * fewer than seven characters and the j1_2.x check with "0" returns false; otherwise the tap does
 * nothing.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.j1_2;

import com.syvilio.olicomaths.ui.shared.GameActivity;

/**
 * Fields are final, so a listener stays tied to one key and one field for its lifetime, and a
 * keypad needs one instance per key.
 */
public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Index k in 0-8 types digit k+1, so for example index 4 types 5. Index 9 and every other
     * value reach default and type 0.
     */
    public final int index;
    public final GameActivity activity;
    public final TextView textView;

    public KeypadClickListener(GameActivity activity, TextView textView, int index) {
        this.index = index;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // Each index appends one digit while the input is shorter than seven characters.
        switch(this.index) {
            case 0: {
                MediaPlayer media = GameActivity.correctSound;
                // getClass() throws NullPointerException when activity is null, before the field
                // is read.
                this.activity.getClass();
                // The length test caps the field. With six characters one more digit is accepted,
                // giving seven, and at seven further taps are ignored.
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    // The field and the digit, as text, are passed to appendKey.
                    this.activity.appendKey(this.textView, "1");
                }
                return;
            }
            case 1: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "2");
                }
                return;
            }
            case 2: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "3");
                }
                return;
            }
            case 3: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "4");
                }
                return;
            }
            case 4: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "5");
                }
                return;
            }
            case 5: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "6");
                }
                return;
            }
            case 6: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "7");
                }
                return;
            }
            case 7: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "8");
                }
                return;
            }
            case 8: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "9");
                }
                return;
            }
            // Default covers the 0 key and any index outside 0-8, so an unexpected index types 0
            // rather than failing.
            default: {
                MediaPlayer media = GameActivity.correctSound;
                this.activity.getClass();
                if(this.textView.getText().toString().length() < 7 && !j1_2.x(this.textView, "0")) {
                    this.activity.appendKey(this.textView, "0");
                }
            }
        }
    }
}
