/*
 * Builds the authenticated POST request sent to the leaderboard endpoint from the challenge
 * final-result screen. Volley calls getHeaders and getParams when it sends the request. Both read
 * the activity's fields at that moment, so the token, leaderboard id and time must be set before
 * the request goes out. Mode 0 sends only the leaderboard id; other modes also send the time taken
 * as the score.
 */
package app.challenge;

import com.syvilio.olicomaths.ui.challenge.ChallengeFinalResultActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class ChallengeScoreRequest
    extends
    StringRequest
{
    @Override
    public final Map<String, String> getHeaders() {
        return buildHeaders(this.mode);
    }
    @Override
    public final Map<String, String> getParams() {
        return buildParams(this.mode);
    }
    
    public final int mode;
    public final ChallengeFinalResultActivity activity;
    public ChallengeScoreRequest(
        ChallengeFinalResultActivity activity,
        String url,
        FinalResultCallback listener,
        FinalResultCallback errorListener,
        int mode
    ) {
        // Listener and error listener are both typed FinalResultCallback, which implements both
        // Volley interfaces, so one callback object can fill both roles.
        super(
            Request.Method.POST,
            url,
            listener,
            errorListener
        );
        this.mode = mode;
        this.activity = activity;
    }
    
    private Map<String, String> buildHeaders(
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    Map<String,String> headers = new HashMap<>();
                    // The value is "Bearer ", then the token read from appState at send time. Both
                    // modes build this same header.
                    headers.put("Authorization", "Bearer " + activity.appState.token);
                    return headers;
                }
            }
            default: {
                {
                    Map<String,String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + activity.appState.token);
                    return headers;
                }
            }
        }
    }
    
    private Map<String, String> buildParams(
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    Map<String,String> params = new HashMap<>();
                    // The leaderboard id is converted with String.valueOf, because Volley
                    // form-encodes a string-to-string map into the POST body.
                    params.put("leaderboard", String.valueOf(activity.leaderboardId));
                    return params;
                }
            }
            default: {
                {
                    Map<String, String> params = new HashMap<>();
                    params.put("leaderboard", String.valueOf(activity.leaderboardId));
                    params.put("score", String.valueOf(activity.timeTaken));
                    return params;
                }
            }
        }
    }
}
