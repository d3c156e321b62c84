/*
 * Holds the Volley callbacks for the endline progress update. Both paths hide the progress bar and
 * show a toast, and the success path picks its message from the reply's result_code.
 */
package handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.endline.EndlineResultActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to the endline progress update: onResponse receives the body as a String, and
 * onErrorResponse the error.
 */
public final class ProgressUpdateListener implements Response.Listener<String>, Response.ErrorListener {

    public final EndlineResultActivity activity;
    public final ProgressBar progressBar;

    public ProgressUpdateListener(EndlineResultActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(String response) {
        // Hidden first, so the bar goes away even when the parsing below fails.
        this.progressBar.setVisibility(View.INVISIBLE);
        try {
            int resultCode = new JSONObject(response).getInt("result_code");
            // Any code not listed, for example 0, falls through to unable_to_connect.
            int message = resultCode == 23 ? R.string.progress_updated
                    : resultCode == 96 ? R.string.update_not_needed
                    : resultCode == 93 ? R.string.jwt_not_found
                    : resultCode == 91 ? R.string.jwt_expired
                    : resultCode == 3 ? R.string.missing_mandatory_params
                    : R.string.unable_to_connect;
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(message), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks an integer result_code, ends here: the stack
            // trace is printed and no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The long toast shows the error's own toString text.
        Toast.makeText(this.activity.getApplicationContext(), volleyError.toString(), Toast.LENGTH_LONG).show();
        this.progressBar.setVisibility(View.INVISIBLE);
    }
}
