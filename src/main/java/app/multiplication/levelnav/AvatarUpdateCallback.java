/*
 * Receives the reply to an avatar update request: one instance acts as Volley's success listener
 * and another as its error listener. Both paths hide the shared progress bar and report the
 * outcome to the user in a toast.
 */
package app.multiplication.levelnav;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationAvatarSelectionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AvatarUpdateCallback implements Response.Listener, Response.ErrorListener {

    public final MultiplicationAvatarSelectionActivity activity;
    public final ProgressBar progressBar;
    
    public AvatarUpdateCallback(MultiplicationAvatarSelectionActivity activity, ProgressBar progressBar){
        this.activity = activity;
    	this.progressBar = progressBar;
    }
    
    @Override
    public final void onResponse(Object obj) {
        MultiplicationAvatarSelectionActivity host = activity;
        // Hidden before parsing so the spinner stops even when the body is not valid JSON.
        progressBar.setVisibility(View.INVISIBLE);
        try {
            // The response is expected as a String body and is parsed as a JSON object.
            JSONObject jsonObject = new JSONObject((String) obj);
            // result_code picks the message: 23 shows user_updated, 93 jwt_not_found, 91
            // jwt_expired and 3 missing_mandatory_params. Any other value, for example 0, shows
            // unable_to_connect. The key is read again for each comparison.
            Toast toast = jsonObject.getInt("result_code") == 23 ? Toast.makeText(host.getApplicationContext(), host.getString(R.string.user_updated), Toast.LENGTH_SHORT)
                    : (jsonObject.getInt("result_code") == 93) ? Toast.makeText(host.getApplicationContext(), host.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT)
                    : (jsonObject.getInt("result_code") == 91) ? Toast.makeText(host.getApplicationContext(), host.getString(R.string.jwt_expired), Toast.LENGTH_SHORT)
                    : (jsonObject.getInt("result_code") == 3) ? Toast.makeText(host.getApplicationContext(), host.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT)
                    : Toast.makeText(host.getApplicationContext(), host.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT);
            toast.show();
        } catch (JSONException e) {
            // A body that lacks result_code or is not valid JSON lands here; the trace is printed
            // and no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MultiplicationAvatarSelectionActivity host = activity;
        // The raw error text is shown for the long duration before the progress bar is hidden.
        Toast.makeText(host.getApplicationContext(), volleyError.toString(), Toast.LENGTH_LONG).show();
        this.progressBar.setVisibility(View.INVISIBLE);
    }
}
