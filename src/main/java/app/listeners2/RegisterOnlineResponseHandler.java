/*
 * Parses and applies server replies for the registration screen, reading and writing the
 * activity's progress bar, form fields, progressStore, select-school button and static selections.
 * On a register reply with result_code 4, the local profile found by name and surname is updated,
 * LandingActivity is started and the screen's selections are reset. Other codes only show a toast.
 * Error callbacks hide the progress bar, and either toast the error or, for action 1, close the
 * screen.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;

import model.Grade;
import model.UserProfile;

import app.ui.SelectionListener;
import app.ui.widgets.SpinnerDropDownAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * onResponse and onErrorResponse handle the requests from the registration screen. The action
 * chooses the branch: success action 0 fills the grade spinner, while other success actions handle
 * the register reply.
 */
public final class RegisterOnlineResponseHandler
    implements Response.Listener, Response.ErrorListener
{
    public final int action;
    public final RegisterOnlineActivity activity;

    public RegisterOnlineResponseHandler(RegisterOnlineActivity registerOnlineActivity, int i)
    {
        action = i;
        activity = registerOnlineActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError requesterror)
    {
        switch (action)
        {
        default:
            // Shows the VolleyError's own toString text.
            Toast.makeText(activity.getApplicationContext(), requesterror.toString(), Toast.LENGTH_LONG).show();
            activity.progressBar.setVisibility(View.INVISIBLE);
            return;

        case 1:
            break;
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Action 1 closes the screen on error without showing any message.
        activity.finish();
    }

    @Override
    public final void onResponse(Object obj)
    {
        switch (action)
        {
        default:
            // The default branch expects the reply as a String. The obj variable is reused below
            // for the parsed JSONObject and then for a Toast.
            obj = (String)obj;
            activity.progressBar.setVisibility(View.INVISIBLE);
            try
            {
                obj = new JSONObject(((String) (obj)));
                // Code 4 leads to the success path. The local user is looked up by trimmed,
                // lowercased name and surname, so "  Ana " becomes "ana".
                if (((JSONObject) (obj)).getInt("result_code") == 4)
                {
                    Object obj1 = activity.progressStore.findUserByName(activity.nameEditText.getText().toString().trim().toLowerCase(), activity.surnameEditText.getText().toString().trim().toLowerCase());
                    // Server id, session and username are copied only when the profile's id
                    // is non-zero. updateUser runs in both cases.
                    if (((UserProfile) (obj1)).id != 0)
                    {
                        ((UserProfile) (obj1)).remoteId = ((JSONObject) (obj)).getInt("id");
                        ((UserProfile) (obj1)).sessionUuid = ((JSONObject) (obj)).getString("session_uuid");
                        ((UserProfile) (obj1)).username = ((JSONObject) (obj)).getString("username");
                        ((UserProfile) (obj1)).password = String.valueOf(activity.passwordEditText.getText());
                    }
                    activity.progressStore.updateUser(((UserProfile) (obj1)));
                    activity.startActivity(new Intent(activity, LandingActivity.class));
                    // Clears the static school and province selections and restores the button's
                    // text and colour, so that a later registration starts with nothing selected.
                    RegisterOnlineActivity.selectedSchool = null;
                    RegisterOnlineActivity.selectedProvince = null;
                    activity.selectSchoolButton.setText(R.string.select_school);
                    activity.selectSchoolButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_yellow)));
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.account_created), Toast.LENGTH_SHORT).show();
                    // Finishes after starting LandingActivity, so the registration screen is not
                    // left on the back stack.
                    activity.finish();
                    return;
                }
                // Code 5 and code 3 each get their own message. Any other code, for example 0,
                // shows the unable-to-connect toast. A missing result_code throws JSONException
                // from getInt.
                if (((JSONObject) (obj)).getInt("result_code") == 5)
                {
                    obj = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.user_already_exists), Toast.LENGTH_SHORT);
                } else
                if (((JSONObject) (obj)).getInt("result_code") == 3)
                {
                    obj = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT);
                } else
                {
                    obj = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT);
                }
                ((Toast) (obj)).show();
                return;
            }
            catch (JSONException e)
            {
                // A parse failure is only logged. The progress bar was already hidden above, and
                // no toast is shown.
                e.printStackTrace();
                return;
            }

        case 0: 
            // Action 0 expects the reply to be a JSONArray of grade objects.
            obj = (JSONArray)obj;
            break;
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
        try
        {
            // The array has one more slot than the reply: slot 0 holds a placeholder with id 0,
            // and reply element i goes to slot i + 1. For example, 3 grades give 4 entries.
            Grade agrade[] = new Grade[((JSONArray) (obj)).length() + 1];
            agrade[0] = new Grade("Select a Grade:", 0);
            for (int i = 0; i < ((JSONArray) (obj)).length(); i++)
            {
                int j = ((JSONArray) (obj)).getJSONObject(i).getInt("id");
                String s = ((JSONArray) (obj)).getJSONObject(i).getString("grade");
                agrade[i + 1] = new Grade(s, j);
            }

            // obj is reused to hold the spinner. The adapter is attached only after every element
            // has parsed.
            obj = (Spinner)activity.findViewById(R.id.grade_spinner);
            Context context = activity.getApplicationContext();
            ArrayAdapter adapter = new SpinnerDropDownAdapter(1, context, agrade);
            adapter.setDropDownViewResource(R.layout.layout_spinner_item);
            ((Spinner) (obj)).setAdapter(adapter);
            ((Spinner) (obj)).setSelection(0);
            ((Spinner) (obj)).setOnItemSelectedListener(new SelectionListener(2, activity));
            return;
        }
        catch (JSONException e)
        {
            // A malformed element stops the loop before the adapter is set, so the spinner keeps
            // its previous contents.
            e.printStackTrace();
        }
    }
}
