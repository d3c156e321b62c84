/*
 * Receives the result of an online login request and shows the error if the request failed. On
 * success it decodes the server's JSON into a UserProfile, stores it with the token in the shared
 * app state and moves on to the section screen. The progress bar passed in from the click listener
 * is hidden on every outcome. Other server result codes lead to field errors or toasts, and the
 * login screen stays open.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LoginOnlineActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import core.AppState;
import model.UserProfile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler implements Response.Listener, Response.ErrorListener {
    public final LoginOnlineActivity activity;
    public final ProgressBar progressBar;

    public LoginResponseHandler(LoginOnlineActivity loginOnlineActivity, ProgressBar progressBar) {
        this.activity = loginOnlineActivity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i2 = LoginOnlineActivity.DEFAULT_VALUE;
        // Shows the VolleyError's own toString text, and the login screen stays open for another
        // attempt.
        Toast.makeText(this.activity.getApplicationContext(), requestError.toString(), Toast.LENGTH_LONG).show();
        this.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        int i2 = LoginOnlineActivity.DEFAULT_VALUE;
        LoginOnlineActivity loginOnlineActivity = this.activity;
        loginOnlineActivity.getClass();
        // Hidden first so it disappears even when parsing fails or the code is not a success.
        this.progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Code 1 means success. The strict getters throw JSONException for missing or mistyped
            // keys, which lands in the catch below, so a key failing before the app state
            // assignments leaves that state untouched.
            if (jSONObject.getInt("result_code") == 1) {
                UserProfile userProfile = new UserProfile();
                userProfile.remoteId = jSONObject.getInt("id");
                userProfile.username = jSONObject.getString("username");
                // The password is not in the response; it is taken from the field the user typed
                // into, before the fields are cleared further down.
                userProfile.password = String.valueOf(loginOnlineActivity.passwordEditText.getText());
                userProfile.name = jSONObject.getString("name");
                userProfile.surname = jSONObject.getString("surname");
                // School, best result and avatar may be JSON null; then the profile keeps whatever
                // default UserProfile gives those fields.
                if (!jSONObject.isNull("school")) {
                    userProfile.school = jSONObject.getInt("school");
                }
                userProfile.grade = jSONObject.getInt("grade");
                userProfile.additionLevel = jSONObject.getInt("addition_level");
                userProfile.multiplicationLevel = jSONObject.getInt("multiplication_level");
                JSONArray completedLevels = jSONObject.getJSONArray("completed_tmt_multiplication_levels");
                userProfile.completedMultiplicationLevels = new ArrayList<>(completedLevels.length());
                for (int i = 0; i < completedLevels.length(); i++) {
                    // Each element goes through toString and parseInt, so both numbers and numeric
                    // strings are accepted; for example, ["3", 5] becomes [3, 5].
                    userProfile.completedMultiplicationLevels.add(Integer.parseInt(completedLevels.get(i).toString()));
                }
                if (!jSONObject.isNull("best_result")) {
                    userProfile.bestResult = jSONObject.getInt("best_result");
                }
                if (!jSONObject.isNull("avatar")) {
                    userProfile.avatar = jSONObject.getInt("avatar");
                }
                userProfile.additionAvatarUpgrade = jSONObject.getInt("addition_avatar_upgrade");
                userProfile.multiplicationAvatarUpgrade = jSONObject.getInt("multiplication_avatar_upgrade");
                userProfile.completedBaselineSection = jSONObject.getInt("completed_tmt_baseline_section");
                userProfile.completedEndlineSection = jSONObject.getInt("completed_tmt_endline_section");
                userProfile.baselineEnabled = jSONObject.getBoolean("tmt_baseline_enabled");
                userProfile.endlineEnabled = jSONObject.getBoolean("tmt_endline_enabled");
                userProfile.endlinePassword = jSONObject.getString("tmt_endline_password");
                userProfile.sessionUuid = jSONObject.getString("session_uuid");
                userProfile.practiceMode = "false";
                Intent intent = new Intent(loginOnlineActivity.getApplicationContext(), SectionActivity.class);
                AppState appState = loginOnlineActivity.appState;
                appState.user = userProfile;
                appState.token = jSONObject.getString("jwt");
                // An unchecked box leaves rememberUser as it was rather than resetting it to
                // false.
                if (loginOnlineActivity.saveUserCheckBox.isChecked()) {
                    loginOnlineActivity.appState.rememberUser = true;
                }
                loginOnlineActivity.appState.online = true;
                intent.putExtra("needsUpdate", jSONObject.getBoolean("needs_update"));
                loginOnlineActivity.startActivity(intent);
                // Fields are cleared and focus reset after the next screen starts, then finish
                // removes the login screen from the back stack.
                loginOnlineActivity.usernameEditText.setText((CharSequence) null);
                loginOnlineActivity.passwordEditText.setText((CharSequence) null);
                loginOnlineActivity.usernameLayout.requestFocus();
                loginOnlineActivity.finish();
                return;
            }
            // Code 15 marks bad credentials: the same message is set on both input layouts and no
            // toast is shown.
            if (jSONObject.getInt("result_code") == 15) {
                loginOnlineActivity.usernameLayout.setError(loginOnlineActivity.getString(R.string.incorrect_username_or_password));
                loginOnlineActivity.passwordLayout.setError(loginOnlineActivity.getString(R.string.incorrect_username_or_password));
                return;
            }
            // Any other code shows a short toast: code 3 maps to the missing-parameters message,
            // everything else to the generic connection message.
            Toast.makeText(loginOnlineActivity.getApplicationContext(), loginOnlineActivity.getString(jSONObject.getInt("result_code") == 3 ? R.string.missing_mandatory_params : R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
        } catch (JSONException e2) {
            e2.printStackTrace();
            Toast.makeText(loginOnlineActivity.getApplicationContext(), loginOnlineActivity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
        }
    }
}
