/*
 * Builds a POST request to a given URL whose headers and form fields come from the
 * SectionActivity's session and remoteUser, with mode choosing which fields are sent. Both the
 * success and error callbacks go to SectionResponseHandler instances supplied by the caller.
 */
package app.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.syvilio.olicomaths.ui.shared.SectionActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public final class SectionRequest extends StringRequest {
    /**
     * 0 sends the five progress values; any other value sends the completed multiplication levels.
     */
    public final int mode;
    public final SectionActivity activity;

    public SectionRequest(SectionActivity activity, String URL, SectionResponseHandler responseHandler, SectionResponseHandler errorHandler, int mode) {
        super(Request.Method.POST, URL, responseHandler, errorHandler);
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final Map getHeaders() {
        switch(mode) {
            case 0:
            {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + activity.session.token);

                return headers;
            }

            default:
            {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + activity.session.token);

                return headers;
            }
        }
    }


    @Override
    public final Map getParams() {
        switch(mode) {
            case 0:
            {
                // Each value becomes text with String.valueOf because form fields are strings; for
                // example additionLevel 4 is sent as "4".
                HashMap<String, String> params = new HashMap<>();
                params.put("addition_level", String.valueOf(activity.remoteUser.additionLevel));
                params.put("multiplication_level", String.valueOf(activity.remoteUser.multiplicationLevel));
                params.put("addition_avatar_upgrade", String.valueOf(activity.remoteUser.additionAvatarUpgrade));
                params.put("multiplication_avatar_upgrade", String.valueOf(activity.remoteUser.multiplicationAvatarUpgrade));
                params.put("best_result", String.valueOf(activity.remoteUser.bestResult));

                return params;
            }

            default:
            {
                // The whole list goes out as a single field holding JSON text, for example levels
                // 1, 2 and 5 become "[1,2,5]".
                final String multiplication_levels = new JSONArray(activity.remoteUser.completedMultiplicationLevels).toString();

                HashMap<String, String> params = new HashMap<>();
                params.put("multiplication_levels", multiplication_levels);

                return params;
            }
        }
    }
}
