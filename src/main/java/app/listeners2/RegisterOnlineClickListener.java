/*
 * The action decides what a click on the registration screen does. Action 0 validates the form and
 * opens the confirmation dialog. Action 1 opens school selection. Any other value opens the
 * privacy policy link in a viewing app. The dialog's close and continue buttons get
 * RegisterDialogButtonListener with actions 0 and 1. Its privacy button gets this class with
 * action 2, which falls into the default branch.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.SchoolSelectionActivity;

public final class RegisterOnlineClickListener implements View.OnClickListener
{
    public final int action;
    public final RegisterOnlineActivity activity;

    public RegisterOnlineClickListener(RegisterOnlineActivity registerOnlineActivity, int i)
    {
        action = i;
        activity = registerOnlineActivity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            default:
                // Reached by action 2 from the dialog's privacy button. The link comes from a
                // string resource and is opened with ACTION_VIEW.
                Uri url = Uri.parse(activity.getString(R.string.privacy_policy_link));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
                return;

            case 1:
                // Starts SchoolSelectionActivity through the application context rather than
                // through the activity itself.
                activity.startActivity(new Intent(activity.getApplicationContext(), SchoolSelectionActivity.class));
                return;

            case 0: 
                // The dialog is built only when validateForm returns false. A true result leaves
                // the screen unchanged.
                if (activity.validateForm())
                {
                    return;
                }
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_confirm_registration);
                // Replaces the window's default background with a transparent one, so that only
                // the inflated layout is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button button = (Button)dialog.findViewById(R.id.close_button);
                button.setEnabled(true);
                // Action 0 on the close button dismisses the dialog and finishes the activity.
                // Action 1 on the continue button below sends the registration request.
                button.setOnClickListener(new RegisterDialogButtonListener(activity, dialog, 0));
                Button button1 = (Button)dialog.findViewById(R.id.continue_button);
                button1.setEnabled(true);
                button1.setOnClickListener(new RegisterDialogButtonListener(activity, dialog, 1));
                Button button2 = (Button)dialog.findViewById(R.id.privacy_policy_button);
                button2.setEnabled(true);
                button2.setOnClickListener(new RegisterOnlineClickListener(activity, 2));
                dialog.show();
                return;
        }
    }
}
