/*
 * Handles the two network replies of the leaderboard pregame screen. The list reply hides the
 * progress bar, re-enables the join button and fills the leaderboard spinner with a prompt entry
 * followed by one Leaderboard per JSON object. On result_code 4 or 5, the join reply stores a new
 * MultiplyTask(1) and the selected leaderboard's id in appState, opens
 * Challenge1To5FinalPregameActivity2 and finishes; other codes only show a toast. The handler
 * reads and writes the activity's fields directly, so selectedLeaderboard must be set before a
 * join reply arrives.
 */
package app.challenge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity2;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;

import app.ui.SelectionListener;
import app.ui.widgets.SpinnerDropDownAdapter;
import model.Leaderboard;
import quiz.MultiplyTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In onResponse, mode 0 handles the leaderboard list as a JSONArray and any other mode handles the join
 * reply as a String. In onErrorResponse, mode 1 returns to ChallengeMainActivity and the other modes only show
 * the error.
 */
public final class PregameCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Fixed at construction, it decides the cast in onResponse. The request this callback is
     * attached to must therefore deliver the matching type: a JSONArray for mode 0 and a String
     * otherwise.
     */
    public final int mode;
    public final Challenge1To5FinalPregameActivity pregameActivity;

    public PregameCallback(Challenge1To5FinalPregameActivity challenge1To5FinalPregameActivity, int i2) {
        this.mode = i2;
        this.pregameActivity = challenge1To5FinalPregameActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        int i2 = this.mode;
        Challenge1To5FinalPregameActivity challenge1To5FinalPregameActivity = this.pregameActivity;
        switch (i2) {
            case 0:
                JSONArray jSONArray = (JSONArray) obj;
                challenge1To5FinalPregameActivity.progressBar.setVisibility(View.INVISIBLE);
                challenge1To5FinalPregameActivity.joinButton.setClickable(true);
                // An empty list leaves the screen and shows a toast, but execution continues, so
                // the spinner is still built with only the prompt entry.
                if (jSONArray.length() == 0) {
                    challenge1To5FinalPregameActivity.onBackPressed();
                    Toast.makeText(challenge1To5FinalPregameActivity.getApplicationContext(), "No Active Leaderboards", Toast.LENGTH_SHORT).show();
                }
                try {
                    // The first entry is a placeholder prompt.
                    Leaderboard[] leaderboardArr = new Leaderboard[jSONArray.length() + 1];
                    leaderboardArr[0] = new Leaderboard(0, "Select a Leaderboard:", "");
                    int i3 = 0;
                    while (i3 < jSONArray.length()) {
                        int i4 = i3 + 1;
                        // Each object must have id, name, identifier and passcode. A missing key
                        // throws JSONException and skips the spinner setup entirely.
                        int i5 = jSONArray.getJSONObject(i3).getInt("id");
                        String string = jSONArray.getJSONObject(i3).getString("name");
                        jSONArray.getJSONObject(i3).getString("identifier");
                        String string2 = jSONArray.getJSONObject(i3).getString("passcode");
                        leaderboardArr[i4] = new Leaderboard(i5, string, string2);
                        i3 = i4;
                    }
                    Spinner spinner = (Spinner) challenge1To5FinalPregameActivity.findViewById(R.id.leaderboard_spinner);
                    Context applicationContext = challenge1To5FinalPregameActivity.getApplicationContext();
                    SpinnerDropDownAdapter spinnerDropDownAdapter = new SpinnerDropDownAdapter(0, applicationContext, leaderboardArr);
                    spinnerDropDownAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
                    spinner.setAdapter(spinnerDropDownAdapter);
                    // Selecting index 0 starts the spinner on the prompt entry rather than on a
                    // real leaderboard.
                    spinner.setSelection(0);
                    spinner.setOnItemSelectedListener(new SelectionListener(4, challenge1To5FinalPregameActivity));
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                String str = (String) obj;
                challenge1To5FinalPregameActivity.progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // Codes 4 and 5 take the same path. Both reset appState.level to a new
                    // MultiplyTask(1) and record the chosen leaderboard id before the next screen
                    // starts.
                    if (jSONObject.getInt("result_code") == 4) {
                        MultiplyTask multiplyTask = new MultiplyTask(1);
                        challenge1To5FinalPregameActivity.appState.level = multiplyTask;
                        Intent intent = new Intent(challenge1To5FinalPregameActivity, Challenge1To5FinalPregameActivity2.class);
                        challenge1To5FinalPregameActivity.appState.leaderboardId = challenge1To5FinalPregameActivity.selectedLeaderboard.id;
                        challenge1To5FinalPregameActivity.startActivity(intent);
                    } else if (jSONObject.getInt("result_code") == 5) {
                        MultiplyTask multiplyTask2 = new MultiplyTask(1);
                        challenge1To5FinalPregameActivity.appState.level = multiplyTask2;
                        Intent intent2 = new Intent(challenge1To5FinalPregameActivity, Challenge1To5FinalPregameActivity2.class);
                        challenge1To5FinalPregameActivity.appState.leaderboardId = challenge1To5FinalPregameActivity.selectedLeaderboard.id;
                        challenge1To5FinalPregameActivity.startActivity(intent2);
                    } else {
                        (jSONObject.getInt("result_code") == 93 ? Toast.makeText(challenge1To5FinalPregameActivity.getApplicationContext(), challenge1To5FinalPregameActivity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT) : jSONObject.getInt("result_code") == 91 ? Toast.makeText(challenge1To5FinalPregameActivity.getApplicationContext(), challenge1To5FinalPregameActivity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT) : jSONObject.getInt("result_code") == 3 ? Toast.makeText(challenge1To5FinalPregameActivity.getApplicationContext(), challenge1To5FinalPregameActivity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT) : Toast.makeText(challenge1To5FinalPregameActivity.getApplicationContext(), challenge1To5FinalPregameActivity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT)).show();
                        // Returning here skips finish, so on these codes the user stays on this
                        // screen and can try again.
                        return;
                    }
                    // Reached only after codes 4 or 5. It closes this screen once the next one has
                    // been started.
                    challenge1To5FinalPregameActivity.finish();
                    return;
                } catch (JSONException e3) {
                    // A reply that is not JSON or lacks result_code ends with the generic
                    // unable_to_connect toast.
                    e3.printStackTrace();
                    Toast.makeText(challenge1To5FinalPregameActivity.getApplicationContext(), challenge1To5FinalPregameActivity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i2 = this.mode;
        Challenge1To5FinalPregameActivity challenge1To5FinalPregameActivity = this.pregameActivity;
        switch (i2) {
            case 1:
                // This branch uses GONE, the others INVISIBLE.
                challenge1To5FinalPregameActivity.progressBar.setVisibility(View.GONE);
                // The error text is not shown here. The user gets the generic message and is sent
                // back to ChallengeMainActivity while this screen finishes.
                Toast.makeText(challenge1To5FinalPregameActivity.getApplicationContext(), challenge1To5FinalPregameActivity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(challenge1To5FinalPregameActivity, ChallengeMainActivity.class);
                challenge1To5FinalPregameActivity.startActivity(intent);
                challenge1To5FinalPregameActivity.finish();
                return;
            default:
                int i3 = Challenge1To5FinalPregameActivity.resultCode;
                // Other modes show the raw error text for longer and leave the user on this screen
                // with the progress bar hidden.
                Toast.makeText(challenge1To5FinalPregameActivity.getApplicationContext(), requestError.toString(), Toast.LENGTH_LONG).show();
                challenge1To5FinalPregameActivity.progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
