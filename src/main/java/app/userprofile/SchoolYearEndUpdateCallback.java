/*
 * Handles replies in the same way as SchoolUpdateCallback but for SchoolYearEndUpdateActivity:
 * mode 0 fills the province spinner from a JSON array, and other modes parse a text reply into the
 * school list. In mode 1 a failure closes the screen after a connection message, while other modes
 * show the error text; every path first hides the progress bar. The school adapter stored on the
 * activity is the one MultiHelper.n filters, so search has no effect until a school reply has been
 * parsed.
 */
package app.userprofile;

import model.School;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.user_management.SchoolYearEndUpdateActivity;

import app.listeners2.SchoolItemClickListener;

import app.adapters.SchoolListAdapter;

import app.ui.SelectionListener;

import org.json.JSONArray;
import org.json.JSONException;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.Province;
import app.ui.widgets.SpinnerDropDownAdapter;

public final class SchoolYearEndUpdateCallback implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final SchoolYearEndUpdateActivity activity;

    // responses: 0 = province list, other modes = school list
    // errors: 1 = connection failure that closes the screen, other modes show the error
    public SchoolYearEndUpdateCallback(SchoolYearEndUpdateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
        // Mode 0 must be paired with a request returning a JSONArray and other modes with one
        // returning a String; a mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                populateFieldsFromJson((JSONArray) result);
                break;
            default:
                populateFieldsFromJson((String) result);
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (mode) {
            default:
                // Shows the raw VolleyError text and leaves the screen open.
                Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 1:
                activity.progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                // Only mode 1 ends the activity on failure.
                activity.finish();
                break;
        }
    }

    private void populateFieldsFromJson(JSONArray response) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        try {
            // iterate through each province in the (JSONArray) response
            Province[] provinceList;
            // Size is the province count plus one for the placeholder at index 0, so two provinces
            // give an array of three.
            provinceList = new Province[response.length()+1];
            provinceList[0] = new Province("Select a Province:", 0);
            Province provinceEntry;
            for(int i = 0; i< response.length(); i++) {
                int id = response.getJSONObject(i).getInt("id");
                String province = response.getJSONObject(i).getString("province");
                provinceEntry = new Province(province, id);
                provinceList[i+1] = provinceEntry;
            }
            // attach the populated province list to the province spinner
            Spinner provinceSpinner = (Spinner) activity.findViewById(R.id.province_spinner);
            ArrayAdapter provinceAdapter = new SpinnerDropDownAdapter(2, activity.getApplicationContext(), provinceList);
            provinceAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
            provinceSpinner.setAdapter(provinceAdapter);
            provinceSpinner.setSelection(0);
            // Selection code 7 differs from the 6 used by the school update screen.
            provinceSpinner.setOnItemSelectedListener(new SelectionListener(7, activity));

        }
        catch(JSONException e) {
            // Only the trace is printed; no message appears and the spinner is left without the
            // new entries.
            e.printStackTrace();
        }
    }

    private void populateFieldsFromJson(String response) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        try {
            // iterate through each school in the (JSONArray) response
            JSONArray jsonResponse = new JSONArray(response);
            School[] schoolList;
            // No placeholder here, so an empty array leaves the school list empty and the search
            // filter has nothing to match.
            schoolList = new School[jsonResponse.length()];
            School school;
            for(int i = 0; i< jsonResponse.length(); i++) {
                int id = jsonResponse.getJSONObject(i).getInt("id");
                String institutionName = jsonResponse.getJSONObject(i).getString("institution_name");
                    school = new School(institutionName, id);
                    schoolList[i] = school;
            }
            ListView listView = (ListView) activity.findViewById(R.id.school_list_view);
            // Stored on the activity because SchoolYearEndQueryListener.onQueryTextChange filters this same adapter from the
            // search text.
            activity.listAdapter = new SchoolListAdapter(R.layout.layout_school_item, 1, activity.getApplicationContext(), schoolList);
            listView.setAdapter(activity.listAdapter);
            // create and set the click listener for list items
            SchoolItemClickListener clickListener = new SchoolItemClickListener(activity, listView, 2);
            listView.setOnItemClickListener(clickListener);

        }
        catch(JSONException e) {
            e.printStackTrace();
            // A reply that is not a valid array of schools, or lacks id or institution_name, shows
            // the connection failure message.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
        }
    }
}
