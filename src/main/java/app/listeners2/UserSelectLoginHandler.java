/*
 * Handles the reply to a login request for a saved user. On a success code, onResponse parses the
 * string body and copies the profile onto activity.currentUser. It then publishes the user and the
 * jwt on activity.appState, marks the app online and replaces the user list with SectionActivity.
 * Other codes and parse failures only show a toast and leave the user on this screen.
 * onErrorResponse reports transport failures the same way, and progressBar is hidden on every
 * path.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.ViewUsersActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the success (onResponse) and error (onErrorResponse) callback for the login request sent from
 * UserSelectClickListener. activity.currentUser must already be set when a response arrives, since
 * every field is written onto it.
 */
public final class UserSelectLoginHandler implements Response.Listener, Response.ErrorListener {
    public final ViewUsersActivity activity;
    /**
     * Only ever hidden here, in both callbacks.
     */
    public final ProgressBar progressBar;

    public UserSelectLoginHandler(ViewUsersActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast assumes a String body; any other type throws ClassCastException, which the
        // JSONException catch does not cover.
        String responseStr = (String) response;
        int defaultValue = ViewUsersActivity.DEFAULT;
        // The progress bar is hidden first, so it also clears when parsing fails.
        progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONObject jObject = new JSONObject(responseStr);
            // result_code 1 is success. Codes 15 and 3 each get their own message, and any other
            // code shows the generic connection message.
            if (jObject.getInt("result_code") == 1) {
                // remoteId is the server's id for the user; LeaderboardListener matches
                // leaderboard rows against it.
                activity.currentUser.remoteId = jObject.getInt("id");
                activity.currentUser.username = jObject.getString("username");
                activity.currentUser.name = jObject.getString("name");
                activity.currentUser.surname = jObject.getString("surname");
                // school, best_result and avatar may be null. In that case the user's existing
                // values are kept. Every other field is required, and a missing key or wrong type
                // ends up in the catch below with currentUser partly updated.
                if (!jObject.isNull("school")) {
                    activity.currentUser.school = jObject.getInt("school");
                }
                activity.currentUser.grade = jObject.getInt("grade");
                activity.currentUser.additionLevel = jObject.getInt("addition_level");
                activity.currentUser.multiplicationLevel = jObject.getInt("multiplication_level");

                JSONArray jsonCompletedMultLevels = jObject.getJSONArray("completed_tmt_multiplication_levels");
                // The list is built fresh from the reply and replaces the old one whole, so any
                // earlier list on currentUser is discarded, not merged.
                ArrayList<Integer> completedMultLevels = new ArrayList<>(jsonCompletedMultLevels.length());
                for (int i = 0; i < jObject.getJSONArray("completed_tmt_multiplication_levels").length(); i++) {
                    // Each element goes through toString then parseInt, so both 3 and "3" become
                    // 3.
                    int multLevel = Integer.parseInt(jsonCompletedMultLevels.get(i).toString());
                    completedMultLevels.add(multLevel);
                }
                activity.currentUser.completedMultiplicationLevels = completedMultLevels;
                if (!jObject.isNull("best_result")) {
                    activity.currentUser.bestResult = jObject.getInt("best_result");
                }
                if (!jObject.isNull("avatar")) {
                    activity.currentUser.avatar = jObject.getInt("avatar");
                }
                activity.currentUser.additionAvatarUpgrade = jObject.getInt("addition_avatar_upgrade");
                activity.currentUser.multiplicationAvatarUpgrade = jObject.getInt("multiplication_avatar_upgrade");
                activity.currentUser.sessionUuid = jObject.getString("session_uuid");
                activity.currentUser.completedBaselineSection = jObject.getInt("completed_tmt_baseline_section");
                activity.currentUser.completedEndlineSection = jObject.getInt("completed_tmt_endline_section");
                // getBoolean takes a JSON boolean or the strings "true" and "false"; anything else
                // throws JSONException.
                activity.currentUser.baselineEnabled = jObject.getBoolean("tmt_baseline_enabled");
                activity.currentUser.endlineEnabled = jObject.getBoolean("tmt_endline_enabled");
                activity.currentUser.endlinePassword = jObject.getString("tmt_endline_password");
                // practiceMode is a string, and a server login always sets it to "false".
                activity.currentUser.practiceMode = "false";
                Intent section = new Intent(activity.getApplicationContext(), SectionActivity.class);
                // appState.user becomes the same object as currentUser, not a copy, so the values
                // just parsed are what the rest of the app reads.
                activity.appState.user = activity.currentUser;
                activity.appState.online = true;
                // The jwt token is stored on appState. needs_update reaches SectionActivity as the
                // "needsUpdate" extra.
                activity.appState.token = jObject.getString("jwt");
                section.putExtra("needsUpdate", jObject.getBoolean("needs_update"));
                // The activity is finished after SectionActivity starts, so the back key there
                // does not return to the user list.
                activity.startActivity(section);
                activity.finish();
            } else {
                Toast toast;
                // result_code is read again for each comparison; the first read already proved it
                // is present and an int, so these reads cannot throw.
                if (jObject.getInt("result_code") == 15) {
                    toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.saved_password_incorrect), Toast.LENGTH_SHORT);
                } else if (jObject.getInt("result_code") == 3) {
                    toast = Toast.makeText(activity, activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        } catch (JSONException exception) {
            // Parse errors are printed and shown as unable_to_connect; the user stays on this
            // screen.
            exception.printStackTrace();
            // This uses the same unable_to_connect text as an unknown result_code, so to the user
            // a malformed reply and an unexpected code look alike.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int defaultValue = ViewUsersActivity.DEFAULT;
        // Transport errors show the error's text as a long toast.
        Toast.makeText(activity.getApplicationContext(), requestError.toString(), Toast.LENGTH_LONG).show();
        progressBar.setVisibility(View.INVISIBLE);
    }
}
