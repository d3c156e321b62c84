/*
 * Receives the results of SectionRequest calls and turns the server's JSON reply into a toast and,
 * for some codes, closing or reloading the screen. The mode given at construction picks the
 * branch: 0 handles a progress upload and reloads on success, while other modes share the error
 * codes but have no success branch. Network-level failures go to onErrorResponse, which shows the
 * error text instead. The progress bar is hidden on every path, so no pending state remains once
 * any callback has run.
 */
package app.handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SectionResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final SectionActivity activity;
    /**
     * Shown by the caller while a request runs; each callback hides it.
     */
    public final ProgressBar progressBar;

    public SectionResponseHandler(SectionActivity activity, ProgressBar progressBar, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressBar = progressBar;
    }


    @Override
    public final void onResponse(Object response) {
        switch(mode) {
            case 0:
            {
                String result = (String) response;

                // Hidden before parsing so it disappears even when the body is not valid JSON.
                progressBar.setVisibility(View.INVISIBLE);
                try
                {
                    JSONObject jsonObject = new JSONObject(result);

                    // getInt throws JSONException when result_code is missing or not numeric. That
                    // case prints the stack trace and shows unable_to_connect.
                    if (jsonObject.getInt("result_code") == 23)
                    {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.progress_updated), Toast.LENGTH_SHORT).show();
                        activity.finish();
                        // finish followed by startActivity with the activity's own intent restarts
                        // the same screen with its original extras.
                        activity.startActivity(activity.getIntent()); // reload activity
                    }
                    else if (jsonObject.getInt("result_code") == 3)
                    {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT).show();
                    }
                    else if (jsonObject.getInt("result_code") == 93)
                    {
                        // Codes 93 and 91 both close the screen after the toast, unlike code 3,
                        // which leaves the user on it.
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                    else if (jsonObject.getInt("result_code") == 91)
                    {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                    else
                    {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                }
            }
            break;

            // Other modes have no branch for 23, so a reply with result_code 23 lands in the final
            // else and shows unable_to_connect.
            default:
            {
                String result = (String) response;

                progressBar.setVisibility(View.INVISIBLE);
                try
                {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.getInt("result_code") == 3)
                    {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT).show();
                    }
                    else if (jsonObject.getInt("result_code") == 93)
                    {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                    else if (jsonObject.getInt("result_code") == 91)
                    {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                    else
                    {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    // In these modes a body that is not JSON or lacks a numeric result_code only
                    // prints the stack trace; no toast appears, though the progress bar is already
                    // hidden.
                    e.printStackTrace();
                }
            }
            break;
        }
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        switch(mode) {
            case 1:
            {
                Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
            break;

            default:
            {
                Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
            break;
        }
    }
}
