/*
 * Turns the server's result_code in a JSON reply into a toast message, or shows the request error
 * text. Both paths hide the progress bar and then queue the activity's leaderboardRequest through
 * RequestManager, so that request is sent whatever the first one returned.
 */
package app.challenge;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.ChallengeResultOnlineActivity;

import core.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for one request from ChallengeResultOnlineActivity. onResponse receives the response body as a
 * String and onErrorResponse receives the request error; both hide the progress bar.
 */
public final class ChallengeResultOnlineCallback implements Response.Listener, Response.ErrorListener {
    public final ChallengeResultOnlineActivity activity;
    public final ProgressBar progressBar;

    public ChallengeResultOnlineCallback(ChallengeResultOnlineActivity challengeResultOnlineActivity, ProgressBar progressBar) {
        this.activity = challengeResultOnlineActivity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        int i2 = ChallengeResultOnlineActivity.UNSET_TIME;
        Context context = this.activity;
        context.getClass();
        // INVISIBLE keeps the bar's layout space. It is hidden before parsing, so
        // it also disappears when the response is not valid JSON.
        this.progressBar.setVisibility(View.INVISIBLE);
        // Queued before parsing, so a body that fails to parse still leads to the leaderboard
        // request.
        RequestManager.getInstance(activity).add(activity.leaderboardRequest);
        try {
            // Exactly one toast follows: result_code 23 gives progress_updated, 93 gives
            // jwt_not_found, 91 gives jwt_expired, 3 gives missing_mandatory_params, and any other
            // code gives unable_to_connect. A body that is not JSON or lacks result_code throws
            // JSONException, which only prints a stack trace, so no toast appears.
            JSONObject jSONObject = new JSONObject(response);
            (jSONObject.getInt("result_code") == 23 ? Toast.makeText(context.getApplicationContext(), context.getString(R.string.progress_updated), Toast.LENGTH_SHORT) : jSONObject.getInt("result_code") == 93 ? Toast.makeText(context.getApplicationContext(), context.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT) : jSONObject.getInt("result_code") == 91 ? Toast.makeText(context.getApplicationContext(), context.getString(R.string.jwt_expired), Toast.LENGTH_SHORT) : jSONObject.getInt("result_code") == 3 ? Toast.makeText(context.getApplicationContext(), context.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT) : Toast.makeText(context.getApplicationContext(), context.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT)).show();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i2 = ChallengeResultOnlineActivity.UNSET_TIME;
        // The error's own text is shown with the longer duration, unlike the fixed messages used
        // in onResponse.
        Toast.makeText(this.activity.getApplicationContext(), requestError.toString(), Toast.LENGTH_LONG).show();
        this.progressBar.setVisibility(View.INVISIBLE);
        RequestManager.getInstance(activity).add(activity.leaderboardRequest);
    }
}
