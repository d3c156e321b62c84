/*
 * Handles the server replies that decide whether the finale challenge buttons on the challenge
 * main screen are offered. Volley hands a success or an error to this object, which passes it to
 * the matching handler along with the mode set at construction. Mode 0 updates the main finale
 * button and any other mode updates the 1-to-5 finale button. The length of the returned JSON
 * array chooses the outcome: an empty array hides and disables the button, and a non-empty one
 * shows and enables it. Every success and error path hides the shared progress bar.
 */
package app.challenge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONArray;

/**
 * Implements both listener interfaces, so one instance can act as a Volley request's success
 * callback and its error callback.
 */
public final class ChallengeMainCallback
    implements
    Response.Listener,
    Response.ErrorListener
{
    @Override
    public final void onResponse(
        Object result
    ) {
        handleResponse(result, this.mode);
    }
    @Override
    public final void onErrorResponse(
        VolleyError volleyError
    ) {
        handleError(volleyError, this.mode);
    }
    
    /**
     * Picks which button a response updates; handleError treats every mode the same way.
     */
    public final int mode;
    public final ChallengeMainActivity activity;
    public final ProgressBar progressBar;
    public ChallengeMainCallback(
        ChallengeMainActivity activity,
        ProgressBar progressBar,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.progressBar = progressBar;
    }
    
    private void handleResponse(
        Object result,
        int jvmMode
    ) {
        switch(jvmMode) {
            case 0: {
                {
                    // The cast requires the reply to be a JSONArray. Any other result type throws
                    // ClassCastException here, before the progress bar is hidden.
                    JSONArray response = (JSONArray) result;
                    progressBar.setVisibility(View.INVISIBLE); // Hide progress bar
                    // An empty array removes the button from layout (GONE), makes it unclickable,
                    // greys it and puts the unavailable icon above its text. The text itself is
                    // left as it was.
                    if (response.length() == 0) {
                        activity.finaleChallengeButton.setVisibility(View.GONE); // Hide finale times tables challenge button
                        activity.finaleChallengeButton.setClickable(false);
                        activity.finaleChallengeButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.grey)));
                        Drawable unavailableDrawable = ContextCompat.getDrawable(activity, R.drawable.unavailable);
                        activity.finaleChallengeButton.setCompoundDrawablesWithIntrinsicBounds(null, unavailableDrawable, null, null);
                    } else {
                        // A non-empty array, even one entry, reverses each of those settings and
                        // also sets the play label. A button hidden by an earlier empty reply is
                        // therefore fully restored.
                        Drawable winnerDrawable = ContextCompat.getDrawable(activity, R.drawable.winner);
                        activity.finaleChallengeButton.setVisibility(View.VISIBLE); // Show finale times tables challenge button
                        activity.finaleChallengeButton.setClickable(true);
                        activity.finaleChallengeButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_green)));
                        activity.finaleChallengeButton.setCompoundDrawablesWithIntrinsicBounds(null, winnerDrawable, null, null);
                        activity.finaleChallengeButton.setText(R.string.play_challenge);
                    }
                }
                break;
            }
            default: {
                {
                    JSONArray response = (JSONArray) result;
                    progressBar.setVisibility(View.INVISIBLE); // Hide progress bar
                    // Same rules as mode 0, applied to the 1-to-5 button; when shown, this button
                    // is red rather than green.
                    if (response.length() == 0) {
                        activity.finaleChallenge1To5Button.setVisibility(View.GONE); // Hide 1-to-5 finale times tables challenge button
                        activity.finaleChallenge1To5Button.setClickable(false);
                        activity.finaleChallenge1To5Button.setBackgroundColor(Color.parseColor(activity.getString(R.color.grey)));
                        Drawable unavailableDrawable = ContextCompat.getDrawable(activity, R.drawable.unavailable);
                        activity.finaleChallenge1To5Button.setCompoundDrawablesWithIntrinsicBounds(null, unavailableDrawable, null, null);
                    } else {
                        Drawable winnerDrawable = ContextCompat.getDrawable(activity, R.drawable.winner);
                        activity.finaleChallenge1To5Button.setVisibility(View.VISIBLE); // Show 1-to-5 finale times tables challenge button
                        activity.finaleChallenge1To5Button.setClickable(true);
                        activity.finaleChallenge1To5Button.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_red)));
                        activity.finaleChallenge1To5Button.setCompoundDrawablesWithIntrinsicBounds(null, winnerDrawable, null, null);
                        activity.finaleChallenge1To5Button.setText(R.string.play_1_to_5_challenge);
                    }
                }
                break;
            }
        }
    }
    
    private void handleError(
        VolleyError volleyError,
        int jvmMode
    ) {
        // Both branches act the same way whatever the error: the progress bar is hidden and a
        // short toast reports the connection failure.
        switch(jvmMode) {
            case 1: {
                {
                    progressBar.setVisibility(View.INVISIBLE); // Hide progress bar
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show(); // Display error message
                }
                break;
            }
            default: {
                {
                    progressBar.setVisibility(View.INVISIBLE); // Hide progress bar
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show(); // Display error message
                }
            }
        }
    }
}
