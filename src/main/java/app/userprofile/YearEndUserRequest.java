/*
 * Volley StringRequest for the year-end screen. It builds its body and headers from the activity's
 * state when Volley asks for them, not at construction.
 */
package app.userprofile;

import com.syvilio.olicomaths.ui.user_management.YearEndUpdateUserActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

/**
 * Mode 1 sends the year-end form fields as parameters, and other modes send none.
 */
public final class YearEndUserRequest extends StringRequest {
    public final int mode;
    public final YearEndUpdateUserActivity activity;

    public YearEndUserRequest(YearEndUpdateUserActivity activity, int requestMethod, String url, YearEndResponseListener responseListener, YearEndResponseListener errorListener, int mode) {
        super(requestMethod, url, responseListener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley reads getParams when it encodes a POST body; returning null for modes other than
        // 1 sends no form fields.
        switch (mode) {
            case 1:
                Map<String, String> params = new HashMap<>();
                params.put("username", String.valueOf(activity.usernameInput.getText()));
                // School id 0 and a null province mean nothing was chosen, so those keys are left
                // out of the body.
                if (YearEndUpdateUserActivity.selectedSchoolChoice.id != 0) {
                    params.put("school", String.valueOf(YearEndUpdateUserActivity.selectedSchoolChoice.id));
                }
                if (YearEndUpdateUserActivity.selectedProvince != null) {
                    params.put("province", String.valueOf(YearEndUpdateUserActivity.selectedProvince.id));
                }
                // gradeChoice must be non-null here; YearEndButtonClickListener only sends after
                // checking it.
                params.put("grade", String.valueOf(activity.gradeChoice.id));
                return params;
            default:
                return null;
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Every mode sends the bearer header built from appSession.token.
        headers.put("Authorization", "Bearer " + activity.appSession.token);
        return headers;
    }
}
