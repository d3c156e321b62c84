/*
 * Lets the signed-in user edit their name, surname, username, grade and school. onCreate fills the
 * fields from AppState.instance.user and queues two requests: one for the user record and one for
 * the grade list. Both report to UpdateUserCallback, and a numeric code tells the requests apart.
 * The chosen school and province live in static fields shared with SchoolUpdateActivity. onResume
 * reads them to label the school button, and back on either screen resets them. Back here also
 * opens the main screen of the active module.
 */
package com.syvilio.olicomaths.ui.user_management;

import model.Grade;
import model.Province;
import model.School;
import model.UserProfile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import com.android.volley.DefaultRetryPolicy;

import app.userprofile.UpdateUserClickListener;
import app.userprofile.UpdateUserCallback;
import app.userprofile.UpdateUserRequest;

import com.android.volley.toolbox.JsonArrayRequest;

import app.store.TmtDatabaseHelper;
import app.store.InputValidator;
import core.AppState;
import core.RequestManager;

public class UpdateUserActivity extends Activity {

    public TextInputEditText nameInput;
    public TextInputEditText surnameInput;
    public Button updateButton;
    public UserProfile userProfile;
    public TextInputEditText usernameInput;

    public TextInputLayout gradeInputLayout;
    public TextInputLayout nameInputLayout;
    public TextInputLayout surnameInputLayout;
    public TextInputLayout usernameInputLayout;

    public Button selectSchoolButton;
    public ProgressBar progressBar;
    public TextView currentSchoolView;
    /**
     * This field is static, so the choice outlives this activity and is shared with
     * SchoolUpdateActivity. Id 0 is the value onResume treats as no school chosen.
     */
    public static School selectedSchoolChoice = new School("", 0);
    /**
     * When this is null, onResume shows the unselected label even if a school id is set.
     */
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
        // The SSL default is set before super.onCreate, so it is in place before the requests
        // queued later in this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);

        // The user is read with no null check on the next lines, so AppState.instance and its user
        // must be set before this screen opens.
        this.appSession = AppState.instance;

        nameInputLayout = findViewById(R.id.name_text_input_layout);
        surnameInputLayout = findViewById(R.id.surname_text_input_layout);
        usernameInputLayout = findViewById(R.id.username_text_input_layout);
        gradeInputLayout = findViewById(R.id.grade_text_input_layout);
        nameInput = findViewById(R.id.name_text_input_edit_text);
        surnameInput = findViewById(R.id.surname_text_input_edit_text);
        usernameInput = findViewById(R.id.username_text_input_edit_text);
        updateButton = findViewById(R.id.update_button);
        selectSchoolButton = findViewById(R.id.select_school_button);
        progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(
                getApplicationContext(), R.color.olico_yellow), android.graphics.PorterDuff.Mode.SRC_IN);

        currentSchoolView = findViewById(R.id.current_school_text_view);

        database = new TmtDatabaseHelper(this);
        inputValidator = new InputValidator(this);

        // One listener class serves both buttons: code 0 for the update button and code 1 for the
        // school button.
        updateButton.setOnClickListener(new UpdateUserClickListener(this,0));
        selectSchoolButton.setOnClickListener(new UpdateUserClickListener(this, 1));

        this.userProfile = this.appSession.user;

        nameInput.setText(userProfile.name);
        surnameInput.setText(userProfile.surname);
        usernameInput.setText(userProfile.username);

        if (selectedSchoolChoice == null) {
            selectedSchoolChoice = new School("", 0);
        }

        // This seeds the shared static choice with the profile's school. Because the object is
        // static, the new id replaces whatever id was there before.
        selectedSchoolChoice.id = userProfile.school;

        // gradeChoice starts null in every new instance, so a fresh Grade with an empty name is
        // made before its id is set.
        if (gradeChoice == null) {
            gradeChoice = new Grade("", 0);
        }

        gradeChoice.id = userProfile.grade;


        progressBar.setVisibility(View.VISIBLE);
        UpdateUserRequest updateRequest = new UpdateUserRequest(this, 0,
                "https://learn.mathsportal.example/oas_api/v1.0.0/" + "user",
                new UpdateUserCallback(this,0),
                new UpdateUserCallback(this,1), 0);

        // The initial timeout is 120000 ms, which is two minutes per attempt. The retry count and
        // backoff multiplier keep Volley's defaults.
        updateRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestManager.getInstance(this).add(updateRequest);

        progressBar.setVisibility(View.VISIBLE);
        // The grade list uses codes 2 and 3, while the user request uses 0 and 1, so each callback
        // can tell which response it received.
        JsonArrayRequest gradeRequest = new JsonArrayRequest(
                "https://learn.mathsportal.example/oas_api/v1.0.0/" + "grade",
                new UpdateUserCallback(this,2),
                new UpdateUserCallback(this,3));
        RequestManager.getInstance(this).add(gradeRequest);

        // onResume runs right after onCreate and sets this label and colour again from the static
        // selection. With no province chosen, the button ends up showing select_school.
        selectSchoolButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_yellow)));
        selectSchoolButton.setText(R.string.update_school);
    }

    @Override
    public final void onResume() {
        // Both conditions must hold. For example, a province picked on the school screen with
        // school id 42 shows that school's name in green. A null province shows the yellow
        // select_school label, even though onCreate copied the profile's school id.
        if ((selectedProvince != null) &&
                (UpdateUserActivity.selectedSchoolChoice.id != 0)) {
            selectSchoolButton.setText(UpdateUserActivity.selectedSchoolChoice.name);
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
        // These are cleared so the next visit starts with no school or province chosen.
        selectedSchoolChoice = new School("", 0);
        selectedProvince = null;
        // Return to the main screen of the active module
        switch (appSession.mode) {
            case "A":
                startActivity(new Intent(this, AdditionMainActivity.class));
                finish();
                break;
            case "B":
                startActivity(new Intent(this, MultiplicationMainActivity.class));
                finish();
                break;
            case "C":
                startActivity(new Intent(this, ChallengeMainActivity.class));
                finish();
                break;
        }
    }
}
