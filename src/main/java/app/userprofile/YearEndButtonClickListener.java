/*
 * Click handler for the year-end profile screen. In mode 0 it checks the username, school and
 * grade views of YearEndUpdateUserActivity and marks each as valid or not. Only if everything
 * passes does it show the progress bar and queue a POST update through RequestManager, whose reply
 * goes to YearEndResponseListener.
 */
package app.userprofile;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.user_management.SchoolYearEndUpdateActivity;
import com.syvilio.olicomaths.ui.user_management.YearEndUpdateUserActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import core.RequestManager;

/**
 * Mode 0 checks the year-end form and submits it. Any other mode opens the school picker.
 */
public final class YearEndButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final YearEndUpdateUserActivity activity;

    public YearEndButtonClickListener(YearEndUpdateUserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Until a grade choice exists the tap does nothing at all, not even the username
                // check.
                if (activity.gradeChoice != null) {
                    boolean isValid = true;
                    if (activity.inputValidator.validateNotEmpty(activity.usernameInput, activity.usernameInputLayout, activity.getString(R.string.error_message_username)))
                        isValid = false;
                    // School id 0 means none is chosen, but a grade named "Not in school" passes
                    // without one. The school button turns red or green to show the result.
                    if (YearEndUpdateUserActivity.selectedSchoolChoice.id == 0 && !activity.gradeChoice.name.equals("Not in school")) {
                        activity.selectSchoolButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_red)));
                        isValid = false;
                    } else {
                        activity.selectSchoolButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
                    }
                    // Grade id 0 is the "Select a Grade:" placeholder; it shows an error and sends
                    // nothing, whatever isValid holds.
                    if (activity.gradeChoice.id == 0) {
                        activity.gradeInputLayout.setError(activity.getString(R.string.error_message_grade));
                    } else {
                        activity.gradeInputLayout.setErrorEnabled(false);
                        if (isValid) {
                            activity.progressBar.setVisibility(View.VISIBLE);
                            YearEndUserRequest updateRequest = new YearEndUserRequest(activity, Request.Method.POST, "https://learn.mathsportal.example/oas_api/v1.0.0/user/update",
                                    new YearEndResponseListener(activity, 4), new YearEndResponseListener(activity, 5), 1);
                            // Each attempt may take 120000 ms, two minutes, before Volley's
                            // default retry count and backoff apply.
                            updateRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            RequestManager.getInstance(activity).add(updateRequest);
                        }
                    }
                }
                break;
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), SchoolYearEndUpdateActivity.class));
                break;
        }
    }
}
