/*
 * Handles both outcomes of a Volley request on behalf of an AdditionResultActivity; each callback
 * hides the given progress bar and shows one toast. A successful body is parsed as JSON, and its
 * integer result_code picks the message string resource. Any other code, or a body that cannot be
 * read, falls back to the unable_to_connect text.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionResultActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServerResponseHandler implements Response.Listener, Response.ErrorListener {

    public final AdditionResultActivity activity;
    public final ProgressBar progressBar;

    public ServerResponseHandler(AdditionResultActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(Object output) {
        String data = (String) output;
        // The bar is hidden before parsing, so it disappears even when the body is not valid JSON.
        progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONObject jsonOutput = new JSONObject(data);
            Toast toast;
            // getInt throws JSONException when result_code is missing or cannot be read as a
            // number, which sends control to the catch below.
            if (jsonOutput.getInt("result_code") == 23) { // progress updated
                toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.progress_updated), Toast.LENGTH_SHORT);
            } else if (jsonOutput.getInt("result_code") == 93) {
                toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT);
            } else if (jsonOutput.getInt("result_code") == 91) {
                toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT);
            } else if (jsonOutput.getInt("result_code") == 3) {
                toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        // The toast shows the error's toString() text and uses LENGTH_LONG, so it stays up longer
        // than the success-path toasts.
        Toast.makeText(activity.getApplicationContext(), requestError.toString(), Toast.LENGTH_LONG).show();
        progressBar.setVisibility(View.INVISIBLE);
    }
}
