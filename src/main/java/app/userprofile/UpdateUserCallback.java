/*
 * Receives the Volley replies and failures for UpdateUserActivity, with the mode fixed at
 * construction picking the handler. Mode 0 reads the user's current school, mode 2 builds the
 * grade spinner, and any other mode, such as the 4 passed by UpdateUserClickListener, handles the
 * reply to the account update. On success the edited fields are copied into the user profile,
 * saved through the activity's database and SectionActivity is opened; the static school and
 * province selection on UpdateUserActivity is then cleared. In mode 3 a failure closes the screen
 * silently, while mode 1 and all others show the error text.
 */
package app.userprofile;

import model.Grade;
import model.School;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;

import app.ui.SelectionListener;
import app.ui.widgets.SpinnerDropDownAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UpdateUserCallback implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final UpdateUserActivity activity;

    // responses: 0 = current school, 2 = grade list, other modes = account update result
    // errors: 3 closes the screen, other modes show the error
    public UpdateUserCallback(UpdateUserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
        // Modes 0 and the default branch expect a String reply, mode 2 a JSONArray; a mismatched
        // type throws ClassCastException.
        switch (mode) {
            case 0:
                populateFieldsFromJSON((String) result);
                break;
            case 2:
                populateFieldsFromJson((JSONArray) result);
                break;
            default:
                handleServerResponse((String) result);
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 1:
                Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 3:
                activity.progressBar.setVisibility(View.INVISIBLE);
                // Closes without any message, unlike every other mode.
                activity.finish();
                break;
            default:
                Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void populateFieldsFromJSON(String response) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        try {
            // read the current school from the JSON response
            JSONObject jsonResponse = new JSONObject(response);
            // The server's current_school_name is inserted into a string resource template before
            // display.
            String currentSchool = activity.getString(R.string.current_school_placeholder, jsonResponse.getString("current_school_name"));
            activity.currentSchoolView.setText(currentSchool);
            // Seeding the static selection with the current school id lets
            // UpdateUserClickListener's school check pass and makes UpdateUserRequest send this
            // id, even when the user never opens the school picker.
            UpdateUserActivity.selectedSchoolChoice.id = jsonResponse.getInt("school");
        }
        catch(JSONException e) {
            // Parsing stops at the first missing key, so a missing school id still leaves the
            // label updated; nothing is shown to the user.
            e.printStackTrace();
        }
    }

    private void populateFieldsFromJson(JSONArray response) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        try {
            // iterate through each grade in the (JSONArray) response
            Grade[] gradeList;
            // Index 0 holds a placeholder with id 0, which UpdateUserClickListener rejects with
            // the grade error; two grades give an array of three.
            gradeList = new Grade[response.length()+1];
            gradeList[0] = new Grade("Select a Grade:", 0);
            Grade grade;
            for(int i = 0; i< response.length(); i++) {
                int id = response.getJSONObject(i).getInt("id");
                String gradeString = response.getJSONObject(i).getString("grade");
                grade = new Grade(gradeString, id);
                gradeList[i+1] = grade;
            }
            // attach the populated gradeList to the grade spinner
            Spinner gradeSpinner = (Spinner) activity.findViewById(R.id.grade_spinner);
            ArrayAdapter gradeAdapter = new SpinnerDropDownAdapter(1, activity.getApplicationContext(), gradeList);
            gradeAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
            gradeSpinner.setAdapter(gradeAdapter);
            gradeSpinner.setSelection(0);
            // Grade choices go to SelectionListener with code 8.
            gradeSpinner.setOnItemSelectedListener(new SelectionListener(8, activity));
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleServerResponse(String response) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // Only result code 23 counts as success. Codes 93, 91 and 3 have their own messages,
            // and any other code shows the connection failure text, as does a missing result_code
            // (JSONException).
            if(jsonResponse.getInt("result_code") == 23 ) {
                // Update the user profile to reflect new changes
                activity.userProfile.name = activity.nameInput.getText().toString();
                activity.userProfile.surname = activity.surnameInput.getText().toString();
                activity.userProfile.username = activity.usernameInput.getText().toString();
                // The school is copied only when an id is set and a province was chosen; an id
                // seeded only by mode 0, with no province, leaves the profile's school as it was.
                if(UpdateUserActivity.selectedSchoolChoice.id != 0 && UpdateUserActivity.selectedProvince != null){
                    activity.userProfile.school = UpdateUserActivity.selectedSchoolChoice.id;
                }
                activity.userProfile.grade = activity.gradeChoice.id;
                // refresh the saved user profile then redirect to SectionActivity
                activity.database.updateUser(activity.userProfile);
                Intent mainActivity = new Intent(activity, SectionActivity.class);
                activity.startActivity(mainActivity);
                // reset the school selection and display a success message to the user
                UpdateUserActivity.selectedSchoolChoice = new School("", 0);
                UpdateUserActivity.selectedProvince = null;
                activity.selectSchoolButton.setText(R.string.select_school);
                activity.selectSchoolButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_yellow)));
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.account_updated), Toast.LENGTH_SHORT).show();
                // The update screen closes after SectionActivity has been started.
                activity.finish();
            }
            else if(jsonResponse.getInt("result_code") == 93) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT).show();
            }
            else if(jsonResponse.getInt("result_code") == 91) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT).show();
            }
            else if(jsonResponse.getInt("result_code") == 3) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
        }
    }

}
