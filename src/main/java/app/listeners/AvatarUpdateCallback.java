/*
 * Reacts to the server's answer to the avatar update posted from the addition avatar selection
 * screen. On a reply it hides the progress bar and picks a short toast from the numeric
 * result_code in the JSON body. On a network or HTTP error it hides the bar and shows the error
 * text in a long toast.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionAvatarSelectionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles the response and errors of the avatar update request.
 * */

public final class AvatarUpdateCallback implements Response.Listener, Response.ErrorListener {
    public final AdditionAvatarSelectionActivity activity;
    /**
     * Spinner shown by the confirm handler; both callbacks hide it.
     */
    public final ProgressBar progressBar;

    public AvatarUpdateCallback(AdditionAvatarSelectionActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(Object response) {
        // ActivityRequest extends StringRequest, so the body arrives as a String.
        String str = (String) response;
        Toast toast;
        final Context context = activity;
        // Hidden before parsing, so it disappears even when the body is not valid JSON.
        progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Codes 23, 93, 91 and 3 map to the user_updated, jwt_not_found, jwt_expired and
            // missing_mandatory_params messages; each branch reads result_code again.
            if (jSONObject.getInt("result_code") == 23) {
                toast = Toast.makeText(
                        context.getApplicationContext(),
                        context.getString(R.string.user_updated),
                        Toast.LENGTH_SHORT);
            } else if (jSONObject.getInt("result_code") == 93) {
                toast = Toast.makeText(
                        context.getApplicationContext(),
                        context.getString(R.string.jwt_not_found),
                        Toast.LENGTH_SHORT);
            } else if (jSONObject.getInt("result_code") == 91) {
                toast = Toast.makeText(
                        context.getApplicationContext(),
                        context.getString(R.string.jwt_expired),
                        Toast.LENGTH_SHORT);
            } else if (jSONObject.getInt("result_code") == 3) {
                toast = Toast.makeText(
                        context.getApplicationContext(),
                        context.getString(R.string.missing_mandatory_params),
                        Toast.LENGTH_SHORT);
            } else {
                // Any other code, for example 0, falls back to the unable_to_connect message.
                toast = Toast.makeText(
                        context.getApplicationContext(),
                        context.getString(R.string.unable_to_connect),
                        Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks result_code, ends here and shows no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Shows the error's toString text directly to the user.
        Toast.makeText(activity.getApplicationContext(), volleyError.toString(), Toast.LENGTH_LONG).show();
        progressBar.setVisibility(View.INVISIBLE);
    }
}
