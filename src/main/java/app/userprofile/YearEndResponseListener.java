/*
 * Volley callback for the year-end screen's requests, where the mode fixed per request decides how
 * a reply is read. Mode 0 builds the grade spinner from a JSON array, and mode 2 shows the current
 * school and seeds the school choice. The remaining modes read an update result; on success they
 * save activity.userProfile locally, open SectionActivity and close this screen. The school and
 * province choices are static fields of YearEndUpdateUserActivity, shared with
 * YearEndButtonClickListener and YearEndUserRequest.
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
import com.syvilio.olicomaths.ui.user_management.YearEndUpdateUserActivity;

import app.ui.SelectionListener;
import app.ui.widgets.SpinnerDropDownAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Success and error listener of the year-end requests, by mode: 0 = grade list, 1 = grade error
 * (closes the screen), 2 = current school, 3 = error, other modes = update result.
 */
public final class YearEndResponseListener implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final YearEndUpdateUserActivity activity;

    public YearEndResponseListener(YearEndUpdateUserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
        // Hidden first in every mode, so it also clears when parsing throws.
        activity.progressBar.setVisibility(View.INVISIBLE);
        try {
            switch (mode) {
                case 0: {
                    // Mode 0 expects a JSONArray, and every other mode parses a String body; a
                    // wrong type throws ClassCastException, outside the catch.
                    JSONArray response = (JSONArray) result;
                    // One extra slot holds the placeholder: three grades from the server give an
                    // array of four, with server row i at index i + 1.
                    Grade[] gradeList = new Grade[response.length() + 1];
                    gradeList[0] = new Grade("Select a Grade:", 0);
                    for (int i = 0; i < response.length(); i++) {
                        gradeList[i + 1] = new Grade(response.getJSONObject(i).getString("grade"), response.getJSONObject(i).getInt("id"));
                    }
                    Spinner gradeSpinner = (Spinner) activity.findViewById(R.id.grade_spinner);
                    ArrayAdapter gradeAdapter = new SpinnerDropDownAdapter(1, activity.getApplicationContext(), gradeList);
                    gradeAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
                    gradeSpinner.setAdapter(gradeAdapter);
                    // Index 0 is the placeholder with id 0, the grade id
                    // YearEndButtonClickListener refuses to submit.
                    gradeSpinner.setSelection(0);
                    gradeSpinner.setOnItemSelectedListener(new SelectionListener(9, activity));
                    break;
                }
                case 2: {
                    JSONObject jsonResponse = new JSONObject((String) result);
                    activity.currentSchoolView.setText(activity.getString(R.string.current_school_placeholder, jsonResponse.getString("current_school_name")));
                    // The current school goes into the shared static choice, so a form sent
                    // without picking a school still passes the school check and sends this id.
                    YearEndUpdateUserActivity.selectedSchoolChoice.id = jsonResponse.getInt("school");
                    break;
                }
                default: {
                    JSONObject jsonResponse = new JSONObject((String) result);
                    int resultCode = jsonResponse.getInt("result_code");
                    if (resultCode == 23) {
                        activity.userProfile.username = activity.usernameInput.getText().toString();
                        // The school is written locally only when a province was also chosen; the
                        // id loaded in mode 2 alone leaves userProfile.school as it was.
                        if (YearEndUpdateUserActivity.selectedSchoolChoice.id != 0 && YearEndUpdateUserActivity.selectedProvince != null) {
                            activity.userProfile.school = YearEndUpdateUserActivity.selectedSchoolChoice.id;
                        }
                        activity.userProfile.grade = activity.gradeChoice.id;
                        activity.database.updateUser(activity.userProfile);
                        activity.startActivity(new Intent(activity, SectionActivity.class));
                        // The static choice is reset after the next screen starts, so the next
                        // visit to this form begins with no school and no province.
                        YearEndUpdateUserActivity.selectedSchoolChoice = new School("", 0);
                        YearEndUpdateUserActivity.selectedProvince = null;
                        activity.selectSchoolButton.setText(R.string.select_school);
                        activity.selectSchoolButton.setBackgroundColor(Color.parseColor(activity.getString(R.color.olico_yellow)));
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.account_updated), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else if (resultCode == 93) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_not_found), Toast.LENGTH_SHORT).show();
                    } else if (resultCode == 91) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.jwt_expired), Toast.LENGTH_SHORT).show();
                    } else if (resultCode == 3) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.missing_mandatory_params), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Mode 1 closes the screen instead of showing the error text; every other mode shows the
        // error in a toast and stays open.
        if (mode == 1) {
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
