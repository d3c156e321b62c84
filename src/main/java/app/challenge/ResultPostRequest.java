/*
 * Builds the Volley POST for Challenge1To5FinalResultActivity, with ChallengeResultCallbacks
 * receiving both the reply and any error. Volley asks for headers and form parameters when it
 * sends the request. Both are therefore read from the activity at that moment, not when the
 * request is built.
 */
package app.challenge;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalResultActivity;

import java.util.HashMap;
import java.util.Map;

public final class ResultPostRequest extends StringRequest {

    public final int kind;
    public final Challenge1To5FinalResultActivity activity;

    public ResultPostRequest(Challenge1To5FinalResultActivity activity, String URL, ChallengeResultCallbacks responseListener, ChallengeResultCallbacks errorListener, int kind) {
        super(Request.Method.POST, URL, responseListener, errorListener);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {
        // Both kinds send the same bearer token taken from appState.token.
        switch (kind) {
            case 0: {
                Map headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + activity.appState.token);
                return headers;
            }
            default: {
                Map headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + activity.appState.token);
                return headers;
            }
        }
    }

    @Override
    public Map getParams() {
        // Kind 0 sends only the leaderboard id, while any other kind also sends timeTaken as the
        // score. For example, leaderboard 7 with timeTaken 12345 gives leaderboard=7 and
        // score=12345.
        switch (kind) {
            case 0: {
                Map<String, String> params = new HashMap<>();
                params.put("leaderboard", String.valueOf(activity.leaderboardId));
                return params;
            }
            default: {
                Map<String, String> params = new HashMap<>();
                params.put("leaderboard", String.valueOf(activity.leaderboardId));
                params.put("score", String.valueOf(activity.timeTaken));
                return params;
            }
        }
    }

}
