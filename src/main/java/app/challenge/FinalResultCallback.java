/*
 * Processes the server replies for the challenge final-result screen in two forms. Mode 0 parses a
 * single JSON object, and its result_code chooses between showing the player's best time, ending
 * the round, or a toast with one of several messages. Any other mode parses a JSON array of
 * leaderboard rows and writes the player's place into bestTextView. Every success path hides the
 * progress bar first. The error path shows the Volley error text in a long toast and also hides
 * the progress bar.
 */
package app.challenge;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalResultActivity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FinalResultCallback
    implements
    Response.Listener,
    Response.ErrorListener
{
    @Override
    public final void onResponse(
        Object result
    ) {
        handleResponse(result, this.mode);
    }
    @Override
    public final void onErrorResponse(
        VolleyError volleyError
    ) {
        handleError(volleyError, this.mode);
    }
    
    /**
     * 0 parses the reply as an object; any other value parses it as an array. handleError behaves
     * the same in every mode.
     */
    public final int mode;
    public final ChallengeFinalResultActivity activity;
    public FinalResultCallback(
        ChallengeFinalResultActivity activity,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
    }
    
    private void handleResponse(
        Object result,
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    // Volley delivers the raw body as a string, so parsing happens here. Malformed
                    // JSON is caught below and only printed; no view except the progress bar
                    // changes.
                    String response = (String) result;
                    activity.progressBar.setVisibility(View.INVISIBLE); // Hide progress bar
                    try {
                        JSONObject responseJSON = new JSONObject(response);
                        // result_code is read again for each comparison. A missing key throws
                        // JSONException, which ends in the catch block.
                        if (responseJSON.getInt("result_code") == 3) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT ).show(); // Display error message
                        } else if (responseJSON.getInt("result_code") == 23 || responseJSON.getInt("result_code") == 14) {
                            activity.bestTextView.setAllCaps(false);
                            // The score is divided by 1000 for display; for example, a score
                            // string of "12345" shows as 12.345s.
                            activity.bestTextView.setText("Your Best Result for the Challenge is: " + (Double.parseDouble(responseJSON.getString("score")) / 1000) + "s");
                        } else if (responseJSON.getInt("result_code") == 25) {
                            // Code 25 shows the best time and also hides the result card and play
                            // button, then reloads the leaderboard on this screen.
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.round_over), Toast.LENGTH_SHORT).show();
                            activity.resultTextView.setText(activity.getString(R.string.time_up));
                            activity.findViewById(R.id.result_card_view).setVisibility(View.GONE);
                            activity.bestTextView.setAllCaps(false);
                            activity.bestTextView.setText("Your Best Result for the Challenge is: " + (Double.parseDouble(responseJSON.getString("score")) / 1000) + "s");
                            activity.playNowButton.setVisibility(View.GONE);
                            activity.loadLeaderboard();
                        } else if (responseJSON.getInt("result_code") == 93) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT).show(); // Display error message
                        } else if (responseJSON.getInt("result_code") == 91) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT).show(); // Display error message
                        } else {
                            // Any code not matched above, including unexpected values, gets the
                            // generic connection message.
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show(); // Display error message
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                {
                    String response = (String) result;
                    activity.progressBar.setVisibility(View.INVISIBLE); // Hide progress bar
                    try {
                        JSONArray responseJSON = new JSONArray(response);
                        // Array order is the ranking, with index 0 as first place. The loop does
                        // not stop at a match, so if the user id appears more than once, the last
                        // match sets the text.
                        for (int i = 0; i < responseJSON.length(); i++) {
                            if (responseJSON.getJSONObject(i).getInt("user_id") == activity.userProfile.remoteId) {
                                Resources resources = activity.getResources();
                                if (i == 0) {
                                    activity.bestTextView.setText(resources.getString(R.string.final_position_1));
                                } else if (i == 1) {
                                    activity.bestTextView.setText(resources.getString(R.string.final_position_2));
                                } else if (i == 2) {
                                    activity.bestTextView.setText(resources.getString(R.string.final_position_3));
                                } else {
                                    // Places after third use a format string with a one-based
                                    // position; for example, index 4 is shown as position 5.
                                    activity.bestTextView.setText(resources.getString(R.string.final_position_n, i + 1));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
    
    private void handleError(
        VolleyError volleyError,
        int jvmMode
    ) {
        switch(jvmMode) {
            case 1: {
                {
                    Toast.makeText(activity.getApplicationContext(), volleyError.toString(), Toast.LENGTH_LONG).show();
                    activity.progressBar.setVisibility(View.INVISIBLE); // Hide progress bar
                }
                break;
            }
            default: {
                {
                    Toast.makeText(activity.getApplicationContext(), volleyError.toString(), Toast.LENGTH_LONG).show();
                    activity.progressBar.setVisibility(View.INVISIBLE); // Hide progress bar
                }
                break;
            }
        }
    }
}
