/*
 * Parses and applies server replies for the school selection screen. onResponse with action 0
 * takes a JSONArray of provinces and fills the province spinner behind a placeholder entry. Other
 * actions parse a string array of schools into the list view, keep the adapter on the activity and
 * attach SchoolItemClickListener with action 0. onErrorResponse hides the progress bar in every
 * case. Action 1 also shows the unable-to-connect toast and finishes the screen, while other
 * actions toast the error text.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.SchoolSelectionActivity;

import model.Province;
import model.School;

import app.ui.SelectionListener;
import app.ui.widgets.SpinnerDropDownAdapter;

import app.adapters.SchoolListAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SchoolSelectionResponseHandler
    implements Response.Listener, Response.ErrorListener
{
    public final int action;
    public final SchoolSelectionActivity activity;

    public SchoolSelectionResponseHandler(SchoolSelectionActivity schoolselectionactivity, int i)
    {
        action = i;
        activity = schoolselectionactivity;
    }

    @Override
    public final void onErrorResponse(VolleyError requesterror)
    {
        switch (action)
        {
        default:
            // Shows the VolleyError's toString text for every action other than 1.
            Toast.makeText(activity.getApplicationContext(), requesterror.toString(), Toast.LENGTH_LONG).show();
            activity.progressBar.setVisibility(View.INVISIBLE);
            return;

        case 1:
            break;
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
        // Action 1 closes the screen after the toast.
        activity.finish();
    }

    @Override
    public final void onResponse(Object obj)
    {
        switch (action)
        {
        default:
            // The default branch expects a String holding a JSON array of schools.
            obj = (String)obj;
            activity.progressBar.setVisibility(View.INVISIBLE);
            try
            {
                obj = new JSONArray((String)obj);
                // Unlike the province spinner, there is no placeholder here. Element i becomes
                // aschool[i], built from its id and institution_name.
                School aschool[] = new School[((JSONArray) (obj)).length()];
                for (int i = 0; i < ((JSONArray) (obj)).length(); i++)
                {
                    int j = ((JSONArray) (obj)).getJSONObject(i).getInt("id");
                    String s = ((JSONArray) (obj)).getJSONObject(i).getString("institution_name");
                    aschool[i] = new School(s, j);
                }

                ListView listview = (ListView)activity.findViewById(R.id.school_list_view);
                Context context = activity.getApplicationContext();
                SchoolListAdapter adapter = new SchoolListAdapter(R.layout.layout_school_item, 1, context, aschool);
                // Keeps a reference to the adapter on the activity before attaching it to the
                // list.
                activity.schoolAdapter = adapter;
                listview.setAdapter(adapter);
                // Action 0 makes taps cast the activity to SchoolSelectionActivity, which matches
                // this screen.
                listview.setOnItemClickListener(new SchoolItemClickListener(activity, listview, 0));
                return;
            }
            catch (JSONException e)
            {
                // A parse failure is only logged. The progress bar is already hidden, and the list
                // keeps its previous adapter.
                e.printStackTrace();
            }
            return;

        case 0:
            break;
        }
        // Action 0 expects a JSONArray of province objects.
        JSONArray jsonarray = (JSONArray)obj;
        activity.progressBar.setVisibility(View.INVISIBLE);
        try
        {
            // Slot 0 is a placeholder with id 0, and reply element k goes to slot k + 1. For
            // example, 9 provinces give 10 entries.
            Province provinces[] = new Province[jsonarray.length() + 1];
            provinces[0] = new Province("Select a Province:", 0);
            for (int k = 0; k < jsonarray.length(); k++)
            {
                int l = jsonarray.getJSONObject(k).getInt("id");
                String s = jsonarray.getJSONObject(k).getString("province");
                provinces[k + 1] = new Province(s, l);
            }

            Spinner spinner = (Spinner)activity.findViewById(R.id.province_spinner);
            Context context = activity.getApplicationContext();
            ArrayAdapter adapter = new SpinnerDropDownAdapter(2, context, provinces);
            adapter.setDropDownViewResource(R.layout.layout_spinner_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(0);
            // Starts on the placeholder, then attaches SelectionListener with action 3 to handle
            // later picks.
            spinner.setOnItemSelectedListener(new SelectionListener(3, activity));
            return;
        }
        catch (JSONException e)
        {
            // A malformed element stops the loop before the adapter is set, so the spinner is left
            // unchanged.
            e.printStackTrace();
        }
    }
}
