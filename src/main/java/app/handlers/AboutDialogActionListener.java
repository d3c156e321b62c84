/*
 * Carries out the continue action of the about dialogs built by AboutClickListener. Index 0
 * composes a mail to the stored address, other indices open a link through activity.openUrl, and
 * every branch dismisses the dialog afterwards.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.AboutActivity;

public final class AboutDialogActionListener implements View.OnClickListener {
    public final int index;
    public final AboutActivity activity;
    /**
     * The dialog this listener closes, which is the one whose continue button it was attached to.
     */
    public final Dialog dialog;

    public AboutDialogActionListener(AboutActivity activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Dialog dialog = this.dialog;
        AboutActivity activity = this.activity;
        switch(index) {
            case 0: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.getClass();
                // The address and the fixed subject are joined into a mailto URI. Uri.encode
                // percent-encodes the subject so its spaces do not break the query.
                Uri.Builder builder = Uri.parse("mailto:" + activity.getString(R.string.emailAddress) + "?subject=" + Uri.encode("Two Minute Tango")).buildUpon();
                Intent intent = new Intent(Intent.ACTION_SENDTO, builder.build());
                // When no installed app handles ACTION_SENDTO for mailto, startActivity throws
                // ActivityNotFoundException, and a long toast is shown in place of a crash.
                try {
                    activity.startActivity(intent);
                } catch(ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.action_not_supported, Toast.LENGTH_LONG).show();
                }
                // Dismissal runs whether or not a mail app opened.
                dialog.dismiss();
                return;
            }
            // Index 1 opens info_link3, indices 2 and 3 open info_link1, and default, reached by
            // 4, opens info_link2.
            case 1: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.openUrl(activity.getString(R.string.info_link3));
                dialog.dismiss();
                return;
            }
            case 2: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.openUrl(activity.getString(R.string.info_link1));
                dialog.dismiss();
                return;
            }
            case 3: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.openUrl(activity.getString(R.string.info_link1));
                dialog.dismiss();
                return;
            }
            default: {
                int i = AboutActivity.DEFAULT_INDEX;
                activity.openUrl(activity.getString(R.string.info_link2));
                dialog.dismiss();
                return;
            }
        }
    }
}
