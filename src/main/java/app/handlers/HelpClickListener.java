/*
 * Handles taps on the help screen. Index 0 builds a borderless dialog showing help_link. Its text
 * copies the link through a new HelpClickListener at index 1, its close button gets a
 * DialogButtonListener and its continue button a DialogClickListener. Any other index copies
 * help_link to the clipboard and shows a toast.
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
import com.syvilio.olicomaths.ui.shared.HelpActivity;

import app.listeners.DialogButtonListener;
import app.ui.widgets.DialogClickListener;

public final class HelpClickListener implements View.OnClickListener {
    public final int index;
    public final HelpActivity activity;

    public HelpClickListener(HelpActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HelpActivity activity = this.activity;
        switch(index) {
            case 0: {
                int i = HelpActivity.defaultValue;
                // getClass() throws NullPointerException when activity is null, before any dialog
                // exists.
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                // The no-title feature must be requested before setContentView, which is why it
                // comes first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_show_info);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView = dialog.findViewById(R.id.info_text_view_1);
                textView.setText(R.string.help_link);
                // Index 1 has no case of its own and reaches default, the copy branch.
                textView.setOnClickListener(new HelpClickListener(activity, 1));
                Button closeButton = dialog.findViewById(R.id.close_button);
                closeButton.setEnabled(true);
                closeButton.setOnClickListener(new DialogButtonListener(dialog, 16));
                Button continueButton = dialog.findViewById(R.id.continue_button);
                continueButton.setEnabled(true);
                // Index 14 and the dialog itself are handed to DialogClickListener along with the
                // activity.
                continueButton.setOnClickListener(new DialogClickListener(activity, 14, dialog));
                dialog.show();
                return;
            }
            default: {
                // The clip's label and text are both the help_link string, and every index other
                // than 0 lands here.
                int i = HelpActivity.defaultValue;
                ((ClipboardManager) activity.getSystemService(
                        Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.help_link), activity.getString(R.string.help_link)));
                Toast.makeText(activity, R.string.item_copied, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
