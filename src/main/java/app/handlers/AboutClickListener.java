/*
 * Reacts to taps on the about screen. Each instance is fixed to one index when it is built.
 * Indices 0-4 build a borderless dialog that shows one string resource and wire its three
 * controls. The text gets a new AboutClickListener whose index copies that same resource. The
 * close button gets a DialogButtonListener. The continue button gets an AboutDialogActionListener
 * that opens the matching link or composes a mail. Higher indices only copy a resource to the
 * clipboard and confirm with a toast. The dialog, copy and action indices must stay paired when a
 * case is added or renumbered.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.AboutActivity;

import app.listeners.DialogButtonListener;

/**
 * Holds no mutable state, so one instance can serve repeated clicks. Every dialog it builds gets
 * fresh listener objects.
 */
public final class AboutClickListener implements View.OnClickListener {
    /**
     * Cases 0-8 are explicit. Any other value, including 9 or a negative number, reaches default
     * and copies info_link2.
     */
    public final int index;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard;
        int index = this.index;
        AboutActivity activity = this.activity;
        // Indices 0-4 open an info dialog, the others copy a text to the clipboard.
        switch(index) {
            // Case 0 shows info_link1 and pairs it with copy index 8, close index 13 and action
            // index 3, which opens info_link1.
            case 0: {
                int i = AboutActivity.DEFAULT_INDEX;
                // getClass() throws NullPointerException when activity is null, so a missing
                // activity fails here before any dialog is created.
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                // Window features must be requested before setContentView adds content, otherwise
                // the platform throws, so this order is required.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_show_info);
                // A transparent window background leaves only the drawn area of dialog_show_info
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView = dialog.findViewById(R.id.info_text_view_1);
                textView.setText(R.string.info_link1);
                // The copy listener reuses this class: index 8 lands in case 8 and copies the same
                // info_link1 the dialog shows.
                textView.setOnClickListener(new AboutClickListener(activity, 8));
                Button button = dialog.findViewById(R.id.close_button);
                // Both buttons are enabled explicitly so they respond whatever state the shared
                // layout declares.
                button.setEnabled(true);
                button.setOnClickListener(new DialogButtonListener(dialog, 13));
                Button button2 = dialog.findViewById(R.id.continue_button);
                button2.setEnabled(true);
                // Action index 3 makes the continue button open info_link1 and then dismiss this
                // dialog.
                button2.setOnClickListener(new AboutDialogActionListener(activity, dialog, 3));
                dialog.show();
                return;
            }
            // Case 1 repeats case 0 with indices 7, 12 and 2. Both its copy action and its
            // continue action still use info_link1.
            case 1: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.getClass();
                Dialog dialog2 = new Dialog(activity);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.dialog_show_info);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView2 = dialog2.findViewById(R.id.info_text_view_1);
                textView2.setText(R.string.info_link1);
                textView2.setOnClickListener(new AboutClickListener(activity, 7));
                Button button3 = dialog2.findViewById(R.id.close_button);
                button3.setEnabled(true);
                button3.setOnClickListener(new DialogButtonListener(dialog2, 12));
                Button button4 = dialog2.findViewById(R.id.continue_button);
                button4.setEnabled(true);
                button4.setOnClickListener(new AboutDialogActionListener(activity, dialog2, 2));
                dialog2.show();
                return;
            }
            // Case 2 shows info_link2. Copy index 9 has no case of its own and reaches default,
            // which copies info_link2. Action index 4 likewise reaches the action listener's
            // default, which opens info_link2.
            case 2: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.getClass();
                Dialog dialog3 = new Dialog(activity);
                dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog3.setContentView(R.layout.dialog_show_info);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView3 = dialog3.findViewById(R.id.info_text_view_1);
                textView3.setText(R.string.info_link2);
                textView3.setOnClickListener(new AboutClickListener(activity, 9));
                Button button5 = dialog3.findViewById(R.id.close_button);
                button5.setEnabled(true);
                button5.setOnClickListener(new DialogButtonListener(dialog3, 14));
                Button button6 = dialog3.findViewById(R.id.continue_button);
                button6.setEnabled(true);
                button6.setOnClickListener(new AboutDialogActionListener(activity, dialog3, 4));
                dialog3.show();
                return;
            }
            // Case 3 shows info_link3 with copy index 6, close index 11 and action index 1, all
            // tied to info_link3.
            case 3: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.getClass();
                Dialog dialog4 = new Dialog(activity);
                dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog4.setContentView(R.layout.dialog_show_info);
                dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView4 = dialog4.findViewById(R.id.info_text_view_1);
                textView4.setText(R.string.info_link3);
                textView4.setOnClickListener(new AboutClickListener(activity, 6));
                Button button7 = dialog4.findViewById(R.id.close_button);
                button7.setEnabled(true);
                button7.setOnClickListener(new DialogButtonListener(dialog4, 11));
                Button button8 = dialog4.findViewById(R.id.continue_button);
                button8.setEnabled(true);
                button8.setOnClickListener(new AboutDialogActionListener(activity, dialog4, 1));
                dialog4.show();
                return;
            }
            // Case 4 fills both text views with the address and a message about the mail client.
            // Only the address view copies on tap (index 5), and action index 0 composes a mail to
            // that address.
            case 4: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.getClass();
                Dialog dialog5 = new Dialog(activity);
                dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog5.setContentView(R.layout.dialog_show_info);
                dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView5 = dialog5.findViewById(R.id.info_text_view_1);
                textView5.setText(R.string.emailAddress);
                TextView textView6 = dialog5.findViewById(R.id.info_text_view_2);
                textView6.setText(R.string.email_client_message);
                textView5.setOnClickListener(new AboutClickListener(activity, 5));
                Button button9 = dialog5.findViewById(R.id.close_button);
                button9.setEnabled(true);
                button9.setOnClickListener(new DialogButtonListener(dialog5, 10));
                Button button10 = dialog5.findViewById(R.id.continue_button);
                button10.setEnabled(true);
                button10.setOnClickListener(new AboutDialogActionListener(activity, dialog5, 0));
                dialog5.show();
                return;
            }
            // Copy cases fetch the clipboard service on each click, and the clip label and its
            // text are the same string.
            case 5: {
                int i = AboutActivity.DEFAULT_INDEX;
                clipboard = (ClipboardManager) activity.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.emailAddress), activity.getString(R.string.emailAddress)));
                // The short toast is the only confirmation, and any dialog that launched this copy
                // stays open.
                Toast.makeText(activity, R.string.item_copied, Toast.LENGTH_SHORT).show();
                return;
            }
            // Case 6 copies info_link3, the text of the case 3 dialog.
            case 6: {
                int i = AboutActivity.DEFAULT_INDEX;
                clipboard = (ClipboardManager) activity.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.info_link3), activity.getString(R.string.info_link3)));
                Toast.makeText(activity, R.string.item_copied, Toast.LENGTH_SHORT).show();
                return;
            }
            // Cases 7 and 8 both copy info_link1, serving the dialogs of cases 1 and 0
            // respectively.
            case 7: {
                int i = AboutActivity.DEFAULT_INDEX;
                clipboard = (ClipboardManager) activity.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.info_link1), activity.getString(R.string.info_link1)));
                Toast.makeText(activity, R.string.item_copied, Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                int i = AboutActivity.DEFAULT_INDEX;
                clipboard = (ClipboardManager) activity.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.info_link1), activity.getString(R.string.info_link1)));
                Toast.makeText(activity, R.string.item_copied, Toast.LENGTH_SHORT).show();
                return;
            }
            // Index 9, reached from the case 2 dialog, and every unmatched index copy info_link2.
            default: {
                int i = AboutActivity.DEFAULT_INDEX;
                clipboard = (ClipboardManager) activity.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.info_link2), activity.getString(R.string.info_link2)));
                Toast.makeText(activity, R.string.item_copied, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
