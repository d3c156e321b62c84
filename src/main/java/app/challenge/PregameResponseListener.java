/*
 * Handles two kinds of Volley replies for ChallengeFinalPregameActivity. Kind 0 receives the list
 * of leaderboards as a JSON array and fills the leaderboard spinner. Every other kind receives a
 * JSON object reply and, on result code 4 or 5, sets the multiply level and opens
 * ChallengeFinalPregameActivity2. On an error, kind 1 sends the player back to the challenge menu,
 * while other kinds only show the error.
 */
package app.challenge;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity2;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;

import model.Leaderboard;
import app.ui.SelectionListener;
import app.ui.widgets.SpinnerDropDownAdapter;
import quiz.MultiplyTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PregameResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final ChallengeFinalPregameActivity activity;

    public PregameResponseListener(ChallengeFinalPregameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The default label comes first, but kind 0 still goes to case 0 below; only other kinds
        // run this branch.
        switch (kind) {
            default: {
                final JSONObject jsonObject;
                // This branch casts to String and case 0 casts to JSONArray, so each kind needs a
                // request that delivers that type.
                String json_response = (String) response;

                Toast toast;

                activity.progressBar.setVisibility(View.INVISIBLE);
                try {
                    jsonObject = new JSONObject(json_response);

                    // Codes 4 and 5 do the same thing: a MultiplyTask built with 0 becomes the
                    // level, the chosen leaderboard's id goes into appState, and
                    // ChallengeFinalPregameActivity2 is started. selectedLeaderboard must already
                    // be set at this point.
                    if(jsonObject.getInt("result_code") == 4){
                        MultiplyTask multiplyTask = new MultiplyTask(0);
                        activity.appState.level = multiplyTask;
                        Intent goToPreGame2 = new Intent(activity, ChallengeFinalPregameActivity2.class);
                        activity.appState.leaderboardId = activity.selectedLeaderboard.id;
                        activity.startActivity(goToPreGame2);
                    }
                    else if (jsonObject.getInt("result_code") == 5) {
                        MultiplyTask multiplyTask = new MultiplyTask(0);
                        activity.appState.level = multiplyTask;
                        Intent goToPreGame2 = new Intent(activity, ChallengeFinalPregameActivity2.class);
                        activity.appState.leaderboardId = activity.selectedLeaderboard.id;
                        activity.startActivity(goToPreGame2);
                    }
                    else{
                        // Other codes show a toast and return, so the activity stays open.
                        if (jsonObject.getInt("result_code") == 93) {
                            toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT);
                        } else if (jsonObject.getInt("result_code") == 91) {
                            toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT);
                        } else if (jsonObject.getInt("result_code") == 3) {
                            toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT);
                        }
                        toast.show();
                        return;
                    }
                    // Reached only after code 4 or 5; a JSON error skips it and shows unable_to_connect.
                    activity.finish();
                } catch (JSONException je) {
                    je.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 0:{
                final JSONArray leaderboards = (JSONArray) response;
                activity.progressBar.setVisibility(View.INVISIBLE);
                // The join button is made clickable again as soon as the list arrives.
                activity.joinButton.setClickable(true);

                // With an empty array the activity is sent back and a toast is shown. The code
                // below still runs and fills the spinner with only the placeholder.
                if(leaderboards.length() == 0){
                    activity.onBackPressed();
                    Toast.makeText(activity.getApplicationContext(), "No Active Leaderboards", Toast.LENGTH_SHORT).show();
                }
                try {
                    // The array is one longer than the reply so that slot 0 can hold the
                    // placeholder: 3 leaderboards give 4 entries, with server row i stored at i +
                    // 1.
                    Leaderboard[] mLeaderboards = new Leaderboard[leaderboards.length() + 1];
                    //Add the blank one to make it work with spinner
                    mLeaderboards[0] = new Leaderboard(0, "Select a Leaderboard:", "");

                    for (int i = 0; i < leaderboards.length(); i = i + 1) {
                        // Each row must have id, name, identifier and passcode. Otherwise
                        // JSONException stops the fill before the spinner gets its adapter.
                        final int id = leaderboards.getJSONObject(i).getInt("id");
                        final String name = leaderboards.getJSONObject(i).getString("name");
                        final String identifier = leaderboards.getJSONObject(i).getString("identifier");
                        final String passcode = leaderboards.getJSONObject(i).getString("passcode");

                        mLeaderboards[i + 1] = new Leaderboard(id, name, passcode);
                    }

                    Spinner spinner = (Spinner) activity.findViewById(R.id.leaderboard_spinner);
                    SpinnerDropDownAdapter spinnerDropDownAdapter = new SpinnerDropDownAdapter(0, activity.getApplicationContext(), mLeaderboards);
                    spinnerDropDownAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
                    spinner.setAdapter(spinnerDropDownAdapter);
                    // Selecting 0 shows the placeholder first. The SelectionListener, built with 5
                    // and the activity, is attached after that.
                    spinner.setSelection(0);
                    spinner.setOnItemSelectedListener(new SelectionListener(5, activity));
                }catch (JSONException je){
                    je.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            // On kind 1 the progress bar is removed from the layout and a generic message is
            // shown. The player then returns to ChallengeMainActivity and this activity is
            // finished.
            case 1:{
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                Intent goHome = new Intent(activity, ChallengeMainActivity.class);
                activity.startActivity(goHome);
                activity.finish();
                break;
            }
            default:{
                Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
