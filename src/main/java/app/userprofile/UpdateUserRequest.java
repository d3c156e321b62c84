/*
 * A Volley string request for the account update that builds its form body and Authorization
 * header from UpdateUserActivity and the static school and province selection it holds.
 */
package app.userprofile;

import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class UpdateUserRequest extends StringRequest {
    public final int mode;
    public final UpdateUserActivity activity;

    public UpdateUserRequest(UpdateUserActivity activity, int requestMethod, String url, UpdateUserCallback responseListener, UpdateUserCallback errorListener, int mode) {
        super(requestMethod, url, responseListener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Map<String,String> getParams()
    {
        // Only mode 1 produces form fields; other modes return null, so no body parameters are
        // sent.
        switch (mode) {
            case 1:
                Map<String, String>  params = new HashMap<>();
                // get the inputted user details
                params.put("name", String.valueOf(activity.nameInput.getText()));
                params.put("surname", String.valueOf(activity.surnameInput.getText()));
                params.put("username", String.valueOf(activity.usernameInput.getText()));
                // School and province are optional: with school id 0 and no province the body
                // holds only name, surname, username and grade.
                if(UpdateUserActivity.selectedSchoolChoice.id != 0){
                    params.put("school", String.valueOf(UpdateUserActivity.selectedSchoolChoice.id));
                }
                if(UpdateUserActivity.selectedProvince != null) {
                    params.put("province", String.valueOf(UpdateUserActivity.selectedProvince.id));
                }
                params.put("grade", String.valueOf(activity.gradeChoice.id));
                return params;
            default:
                return null;
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Both branches send the same bearer token from the activity's session, so the mode does
        // not change the headers.
        switch (mode) {
            case 0:
                Map<String, String> existingHeaders = new HashMap<>();
                existingHeaders.put("Authorization", "Bearer " + activity.appSession.token);
                return existingHeaders;
            default:
                Map<String, String> originalHeaders = new HashMap<>();
                originalHeaders.put("Authorization", "Bearer " + activity.appSession.token);
                return originalHeaders;
        }
    }
}
