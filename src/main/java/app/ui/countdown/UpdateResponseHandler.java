/*
 * Turns the server's reply to a baseline progress update into a Toast for the user. Both callbacks
 * hide the progress bar handed in by the caller, whether the reply is a success or an error. The
 * class implements both Volley listener interfaces, so one instance can serve as both the success
 * and the error listener of a request.
 */
package app.ui.countdown;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.baseline.BaselineResultActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles the reply to a progress update. onResponse receives the response body as a String, and
 * onErrorResponse receives the error.
 */
public final class UpdateResponseHandler implements Response.Listener, Response.ErrorListener {

    public final BaselineResultActivity activity;
    public final ProgressBar progressBar;

    public UpdateResponseHandler(BaselineResultActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(Object obj) {
        // The raw Listener interface passes an Object. The cast assumes the request delivers a
        // String body and throws ClassCastException otherwise.
        String response = (String) obj;
        int i2 = BaselineResultActivity.DEFAULT;
        Context context = this.activity;
        context.getClass();
        // The bar is hidden before parsing, so it disappears whatever the result turns out to be.
        this.progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONObject jSONObject = new JSONObject(response);
            // result_code is read again in each branch. Codes 23, 96, 93, 91 and 3 each map to
            // their own message, and any other integer shows unable_to_connect.
            if (jSONObject.getInt("result_code") == 23) {
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.progress_updated), Toast.LENGTH_SHORT).show();

            } else if (jSONObject.getInt("result_code") == 96) {
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.update_not_needed), Toast.LENGTH_SHORT).show();
            } else if (jSONObject.getInt("result_code") == 93) {
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT).show();
            } else if (jSONObject.getInt("result_code") == 91) {
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.jwt_expired), Toast.LENGTH_SHORT).show();
            } else if (jSONObject.getInt("result_code") == 3) {
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing or non-integer result_code, or a body that is not JSON, ends up here and
            // shows unable_to_connect.
            e.printStackTrace();
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i2 = BaselineResultActivity.DEFAULT;
        // Shows the error's toString text for the longer Toast duration, unlike the short Toasts
        // used in onResponse.
        Toast.makeText(this.activity.getApplicationContext(), volleyError.toString(), Toast.LENGTH_LONG).show();
        this.progressBar.setVisibility(View.INVISIBLE);
    }

}
