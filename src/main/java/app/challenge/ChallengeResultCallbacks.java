/*
 * Handles the replies to the challenge result requests for Challenge1To5FinalResultActivity,
 * writing into that activity's progress bar, text views and play button. Kind 0 reads a JSON
 * object whose result_code picks either a toast or a display of the player's best time. Any other
 * kind reads a JSON array of leaderboard rows and reports the player's place in it. Both kinds
 * hide the progress bar first, and a failed request ends in a toast showing the error text.
 */
package app.challenge;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalResultActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChallengeResultCallbacks implements Response.Listener, Response.ErrorListener {

    public final int kind;
    public final Challenge1To5FinalResultActivity activity;

    public ChallengeResultCallbacks(Challenge1To5FinalResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 0:{
                // The cast relies on the request delivering a String, as the StringRequest built
                // by ResultPostRequest does.
                String json_response = (String) response;
                activity.progressBar.setVisibility(View.INVISIBLE);
                Toast toast;


                try{
                    final JSONObject jsonObject = new JSONObject(json_response);
                    // Each branch calls getInt again. A missing result_code throws JSONException,
                    // which is only logged, so no toast appears.
                    if(jsonObject.getInt("result_code") == 3){
                        toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT);
                    }
                    else if (jsonObject.getInt("result_code") == 23 || jsonObject.getInt("result_code") == 14) {
                        activity.bestTextView.setAllCaps(false);
                        String best = String.valueOf(Double.parseDouble(jsonObject.getString("score")) / 1000.0);
                        activity.bestTextView.setText("Your Best Result for the Challenge is: " + best + "s");
                        return;
                    }
                    else if (jsonObject.getInt("result_code") == 25) {
                        toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.round_over), Toast.LENGTH_SHORT);
                        toast.show();

                        activity.resultTextView.setText(activity.getString(R.string.time_up));
                        activity.findViewById(R.id.result_card_view).setVisibility(View.GONE);
                        activity.bestTextView.setAllCaps(false);
                        String best = String.valueOf(Double.parseDouble(jsonObject.getString("score")) / 1000.0);
                        activity.bestTextView.setText("Your Best Result for the Challenge is: " + best + "s");
                        activity.playNowButton.setVisibility(View.GONE);
                        activity.loadLeaderboard();
                        return;

                    }  else if(jsonObject.getInt("result_code") == 93){
                        toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT);
                    }else if(jsonObject.getInt("result_code") == 91){
                        toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT);
                    }
                    else{
                        toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }catch (JSONException je){
                    je.printStackTrace();
                }
                break;
            }
            default:{
                String jsonData = (String) response;
                activity.progressBar.setVisibility(View.INVISIBLE);
                try {
                    // Rows are read in order, and the row index i is taken as a 0-based place, so
                    // a match at i = 4 shows final_position_n with 5.
                    final JSONArray results = new JSONArray(jsonData);

                    for(int i = 0; i < results.length(); i = i + 1){

                        // The loop does not stop at a match, so if the user id appears in several
                        // rows the text of the last one stays. With no match, the text is left
                        // unchanged.
                        if(results.getJSONObject(i).getInt("user_id") == activity.userProfile.remoteId){

                            if(i == 0){
                                activity.bestTextView.setText(activity.getResources().getString(R.string.final_position_1));
                            }else if(i == 1){
                                activity.bestTextView.setText(activity.getResources().getString(R.string.final_position_2));
                            }else if(i == 2){
                                activity.bestTextView.setText(activity.getResources().getString(R.string.final_position_3));
                            }else{
                                activity.bestTextView.setText(activity.getResources().getString(R.string.final_position_n, i + 1));
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both kinds do the same thing: show the error's text in a long toast and hide the
        // progress bar.
        switch(kind){
            case 1:{
                Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                activity.progressBar.setVisibility(View.INVISIBLE);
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
