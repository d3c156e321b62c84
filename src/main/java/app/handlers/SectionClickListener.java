/*
 * Routes a tap on the section screen to the next screen, chosen by the action code fixed at
 * construction: 0 and 1 open the addition or multiplication flow, 2 the challenge, 3 the baseline,
 * 4 the endline, and any other code just closes the screen. Each navigating branch reads the
 * shared remoteUser on the SectionActivity at click time, starts the new activity and then
 * finishes the current one, so the section screen does not stay beneath it. The endline is gated
 * by passcodeVerified; without it a password dialog is shown, and its OK button hands off to
 * SectionDialogClickListener.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.baseline.BaselineStartActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.endline.EndlineStartActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import app.listeners.DialogButtonListener;

public final class SectionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values outside 0 to 4 fall to the default branch,
     * which only finishes the activity.
     */
    public final int action;
    /**
     * Supplies both the Context for each new Intent and the remoteUser state that the branches
     * test.
     */
    public final SectionActivity activity;

    public SectionClickListener(SectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            // Example: avatar 0 with username "kid1" and password "pw" opens avatar selection,
            // while the same user with avatar 3 goes straight to the main addition screen.
            case 0:
            {
                Intent intent;

                // Avatar selection opens only when avatar is 0 and neither username nor password
                // is "open". If either field equals "open", the main screen opens instead.
                if (activity.remoteUser.avatar == 0 && !"open".equals(activity.remoteUser.username) && !"open".equals(activity.remoteUser.password)) // registered user without an avatar
                {
                    intent = new Intent(activity, AdditionAvatarSelectionActivity.class);
                }
                else
                {
                    intent = new Intent(activity, AdditionMainActivity.class);
                }

                activity.startActivity(intent);
                activity.finish();
            }
            break;

            // Same rule as the addition branch, applied to the multiplication screens.
            case 1:
            {
                Intent intent;

                if (activity.remoteUser.avatar == 0 && !"open".equals(activity.remoteUser.username) && !"open".equals(activity.remoteUser.password)) // registered user without an avatar
                {
                    intent = new Intent(activity, MultiplicationAvatarSelectionActivity.class);
                }
                else
                {
                    intent = new Intent(activity, MultiplicationMainActivity.class);
                }

                activity.startActivity(intent);
                activity.finish();
            }
            break;

            case 2:
            {
                Intent intent;

                intent = new Intent(activity, ChallengeMainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            break;

            case 3:
            {
                Intent intent;

                intent = new Intent(activity, BaselineStartActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            break;

            case 4:
            {

                // passcodeVerified is read at click time, so once it is true a later tap goes
                // directly to the endline start without the dialog.
                if (activity.remoteUser.passcodeVerified) // endline access allowed
                {
                    Intent intent;

                    intent = new Intent(activity, EndlineStartActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                else // show dialog
                {
                    Button btnOk, btnCancel;
                    Dialog dialog = new Dialog(activity);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_endline_password);
                    // The transparent window background leaves only the inflated layout visible,
                    // without the default dialog panel behind it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    btnOk = (Button) dialog.findViewById(R.id.continue_button);
                    btnCancel = (Button) dialog.findViewById(R.id.close_button);

                    btnCancel.setEnabled(true);
                    btnOk.setEnabled(true);

                    btnCancel.setOnClickListener(new DialogButtonListener(dialog, 17));
                    // Neither button leaves this screen from here; reaching the endline through
                    // the dialog depends on the OK button's listener, which receives this activity
                    // and dialog.
                    btnOk.setOnClickListener(new SectionDialogClickListener(activity, dialog, 1));

                    dialog.show();
                }
            }
            break;

            default:
            {
                // Unknown action codes close the section screen without starting another.
                activity.finish();
            }
            break;
        }
    }
}
