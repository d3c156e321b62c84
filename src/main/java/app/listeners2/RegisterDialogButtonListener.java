/*
 * Handles clicks on the registration confirmation dialog. Action 0 dismisses the dialog and
 * finishes the activity. Any other action cancels the dialog and, when validateForm returns false,
 * shows the progress bar and queues a register POST whose callbacks are
 * RegisterOnlineResponseHandler instances with actions 2 and 3.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;

import core.RequestManager;

import app.listeners.ActivityRequest;

import com.android.volley.DefaultRetryPolicy;

public final class RegisterDialogButtonListener implements View.OnClickListener
{
    public final int action;
    public final RegisterOnlineActivity activity;
    public final Dialog dialog;

    public RegisterDialogButtonListener(RegisterOnlineActivity registerOnlineActivity, Dialog dialog1, int i)
    {
        action = i;
        activity = registerOnlineActivity;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
        default:
            dialog.cancel();
            // When validateForm returns true the method stops here: the dialog is already
            // cancelled and no request is sent.
            if (activity.validateForm())
            {
                return;
            }
            activity.progressBar.setVisibility(View.VISIBLE);
            ActivityRequest activityrequest = new ActivityRequest(activity, "https://learn.portal.example/oas_api/v1.0.0/user/register", new RegisterOnlineResponseHandler(activity, 2), new RegisterOnlineResponseHandler(activity, 3), 3);
            // Each attempt may wait 120000 ms (120 s). The retry count and backoff multiplier keep
            // Volley's defaults.
            activityrequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestManager.getInstance(activity).add(activityrequest);
            return;

        case 0:
            break;
        }
        // Reached only from case 0.
        dialog.dismiss();
        activity.finish();
    }
}
