/*
 * Runs the year-end profile update, where the user confirms their username, grade and school.
 * onCreate fills the username from AppState.instance.user and queues a user record request and a
 * grade list request. Both report to YearEndResponseListener, and codes tell them apart. The
 * chosen school and province are static fields shared with SchoolYearEndUpdateActivity, and
 * onResume uses them to label the school button.
 */
package com.syvilio.olicomaths.ui.user_management;

import model.Grade;
import model.Province;
import model.School;
import model.UserProfile;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvilio.olicomaths.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import com.android.volley.DefaultRetryPolicy;

import app.userprofile.YearEndButtonClickListener;
import app.userprofile.YearEndResponseListener;
import app.userprofile.YearEndUserRequest;

import com.android.volley.toolbox.JsonArrayRequest;

import app.store.TmtDatabaseHelper;
import app.store.InputValidator;
import core.AppState;
import core.RequestManager;

public class YearEndUpdateUserActivity extends Activity {

    public TextInputEditText usernameInput;
    public UserProfile userProfile;
    public Button updateButton;
    public TextInputLayout gradeInputLayout;
    public TextInputLayout usernameInputLayout;

    public Button selectSchoolButton;
    public ProgressBar progressBar;
    public TextView currentSchoolView;
    /**
     * This field is static, so it is shared with SchoolYearEndUpdateActivity and survives the trip
     * to that screen. Id 0 means no school chosen.
     */
    public static School selectedSchoolChoice = new School("", 0);
    public static Province selectedProvince;
    public AppState appSession;
    public Grade gradeChoice;
    public TmtDatabaseHelper database;
    public InputValidator inputValidator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Older Android versions get an SSL context with the platform's default trust managers for HTTPS
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, new java.security.SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            } catch (Exception e) {
            }
        }
        // The SSL default is applied before super.onCreate and before either request is queued
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_end_update_user);

        // userProfile.username is read with no null check, so the session user must be set before
        // this screen opens.
        this.appSession = AppState.instance;

        usernameInputLayout = findViewById(R.id.username_text_input_layout);
        gradeInputLayout = findViewById(R.id.grade_text_input_layout);
        usernameInput = findViewById(R.id.username_text_input_edit_text);
        updateButton = findViewById(R.id.update_button);
        selectSchoolButton = findViewById(R.id.select_school_button);
        progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(
                getApplicationContext(), R.color.olico_yellow), android.graphics.PorterDuff.Mode.SRC_IN);

        currentSchoolView = findViewById(R.id.current_school_text_view);

        database = new TmtDatabaseHelper(this);
        inputValidator = new InputValidator(this);

        // Code 0 goes to the update button and code 1 to the school button, both through the same
        // listener class.
        updateButton.setOnClickListener(new YearEndButtonClickListener(this,0));
        selectSchoolButton.setOnClickListener(new YearEndButtonClickListener(this,1));

        this.userProfile = this.appSession.user;

        usernameInput.setText(userProfile.username);

        if (selectedSchoolChoice == null) {
            selectedSchoolChoice = new School("", 0);
        }

        // This overwrites the shared static choice's id with the profile's school, replacing any
        // id left from an earlier visit.
        selectedSchoolChoice.id = userProfile.school;

        if (gradeChoice == null) {
            gradeChoice = new Grade("", 0);
        }

        gradeChoice.id = userProfile.grade;


        progressBar.setVisibility(View.VISIBLE);
        // Here the user request gets codes 2 and 3 and the grade request below gets 0 and 1. That
        // is the reverse of the pairing in UpdateUserActivity.
        YearEndUserRequest updateRequest = new YearEndUserRequest(this, 0,
                "https://learn.mathsportal.example/oas_api/v1.0.0/" + "user",
                new YearEndResponseListener(this,2),
                new YearEndResponseListener(this,3), 0);

        // Each attempt may take up to 120000 ms. The retry count and backoff multiplier are
        // Volley's defaults.
        updateRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestManager.getInstance(this).add(updateRequest);

        progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest gradeRequest = new JsonArrayRequest(
                "https://learn.mathsportal.example/oas_api/v1.0.0/" + "grade",
                new YearEndResponseListener(this,0),
                new YearEndResponseListener(this,1));
        RequestManager.getInstance(this).add(gradeRequest);

        // onResume follows onCreate and relabels the button from the static selection. A new visit
        // with no province chosen ends on select_school.
        selectSchoolButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_yellow)));
        selectSchoolButton.setText(R.string.update_school);
    }

    @Override
    public final void onResume() {
        // The school name in green needs both a province and a non-zero school id. With only the
        // id copied from the profile, the button stays yellow with select_school.
        if ((selectedProvince != null) &&
                (YearEndUpdateUserActivity.selectedSchoolChoice.id != 0)) {
            selectSchoolButton.setText(YearEndUpdateUserActivity.selectedSchoolChoice.name);
            selectSchoolButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
        }
        else {
            selectSchoolButton.setText(R.string.select_school);
            selectSchoolButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_yellow)));
        }
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        selectSchoolButton.setText(R.string.select_school);
        selectSchoolButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_yellow)));
        // The shared choice is cleared so the next visit starts unselected.
        selectedSchoolChoice = new School("", 0);
        selectedProvince = null;
        // finish() closes this screen directly, with no module-specific navigation as in
        // UpdateUserActivity.
        finish();
    }
}
