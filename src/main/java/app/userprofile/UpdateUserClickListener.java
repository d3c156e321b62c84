/*
 * Handles the buttons of UpdateUserActivity: mode 0 validates the edit form and, when every check
 * passes, sends the update through the RequestManager queue, and any other mode opens
 * SchoolUpdateActivity. The update goes out as an UpdateUserRequest in its form-parameter mode 1,
 * with UpdateUserCallback modes 4 and 5 receiving the reply and the failure.
 */
package app.userprofile;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.user_management.SchoolUpdateActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;

import core.RequestManager;

import model.Province;

public final class UpdateUserClickListener implements View.OnClickListener {
    public final int mode;
    public final UpdateUserActivity activity;

    public UpdateUserClickListener(UpdateUserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Nothing happens until a grade has been chosen, since the checks below read
                // gradeChoice fields.
                if(activity.gradeChoice != null) {
                    boolean isValid = true;
                    // validateNotEmpty returning true marks a failure; the three checks are not
                    // short-circuited, so every empty field shows its error at once.
                    if(activity.inputValidator.validateNotEmpty(activity.nameInput, activity.nameInputLayout, activity.getString(R.string.error_message_name)))
                        isValid = false;
                    if(activity.inputValidator.validateNotEmpty(activity.surnameInput, activity.surnameInputLayout, activity.getString(R.string.error_message_surname)))
                        isValid = false;
                    if(activity.inputValidator.validateNotEmpty(activity.usernameInput, activity.usernameInputLayout, activity.getString(R.string.error_message_username)))
                        isValid = false;
                    // check if the input responses are valid
                    if (UpdateUserActivity.selectedSchoolChoice.id == 0 && !activity.gradeChoice.name.equals("Not in school")) {
                        activity.selectSchoolButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_red)));
                        isValid = false;
                    } else {
                        activity.selectSchoolButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
                    }
                    // Id 0 is the spinner placeholder; it shows the grade error and blocks the
                    // request even when every other field passed.
                    if(activity.gradeChoice.id == 0) {
                        activity.gradeInputLayout.setError(activity.getString(R.string.error_message_grade));
                    } else {
                        activity.gradeInputLayout.setErrorEnabled(false);
                        // if all inputs are valid, then make the request to save the user profile
                        if (isValid) {
                            // make a request to the server to update the user
                            activity.progressBar.setVisibility(View.VISIBLE);
                            Request updateUserRequest = new UpdateUserRequest(activity, Request.Method.POST, "https://api.example/oas_api/v1.0.0/user/update",
                                    new UpdateUserCallback(activity, 4), new UpdateUserCallback(activity, 5), 1);
                            // Timeout raised to 120000 ms, keeping Volley's default retry count
                            // and backoff multiplier.
                            updateUserRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            RequestManager.getInstance(activity).add(updateUserRequest);
                        }
                    }
                }
                break;
            default:
                Province provinceChoice = UpdateUserActivity.selectedProvince;
                // Built from the application context, not the activity.
                Intent schoolUpdateActivity = new Intent(activity.getApplicationContext(), SchoolUpdateActivity.class);
                activity.startActivity(schoolUpdateActivity);
                break;
        }
    }
}
