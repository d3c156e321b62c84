/*
 * Runs online registration: on start it fetches the list of grades with a JSON array request and
 * sends its success and error results to RegisterOnlineResponseHandler with codes 0 and 1.
 * validateForm checks every field and marks each failure on screen. The chosen school and province
 * live in static fields that SchoolSelectionActivity also clears. onResume shows the selection on
 * the school button, and back press resets it.
 */
package com.syvilio.olicomaths.ui.authentication;

import model.Province;
import model.Grade;
import model.School;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import core.RequestManager;

import com.syvilio.olicomaths.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners2.RegisterOnlineClickListener;
import app.listeners2.RegisterOnlineResponseHandler;

import com.android.volley.toolbox.JsonArrayRequest;

import app.store.InputValidator;
import app.store.TmtDatabaseHelper;

public class RegisterOnlineActivity extends Activity {
    public TextInputLayout nameLayout, surnameLayout, usernameLayout, passwordLayout, gradeLayout;
    public TextInputEditText nameEditText, surnameEditText, usernameEditText, passwordEditText;
    /**
     * Holds the selected grade; nothing in this class assigns it, and validateForm treats null as
     * a failed form.
     */
    public Grade gradeSpinnerData;
    public InputValidator accountStore;
    public Button registerButton, selectSchoolButton;
    public ProgressBar progressBar;
    public TmtDatabaseHelper progressStore;
    /**
     * Static, so the choice outlives this activity instance and any later instance sees it until
     * it is cleared.
     */
    public static School selectedSchool;
    public static Province selectedProvince;

    // Returns true when the form has errors, or when the grades have not been loaded yet.
    // validateNotEmpty returns true when the field fails validation.
    public final boolean validateForm() {
        // Returns early without marking any field, so no errors show while the grades are still
        // missing.
        if (gradeSpinnerData == null) {
            return true;
        }

        // Every check runs even after an earlier one fails, so all invalid fields show their
        // errors at once.
        boolean hasErrors = false;
        if (accountStore.validateNotEmpty(nameEditText, nameLayout, this.getString(R.string.error_message_name))) {
            hasErrors = true;
        }

        if (accountStore.validateNotEmpty(surnameEditText, surnameLayout, this.getString(R.string.error_message_surname))) {
            hasErrors = true;
        }

        if (accountStore.validateNotEmpty(usernameEditText, usernameLayout, this.getString(R.string.error_message_username))) {
            hasErrors = true;
        }

        if (accountStore.validateNotEmpty(passwordEditText, passwordLayout, this.getString(R.string.error_message_password))) {
            hasErrors = true;
        }

        // A school is required unless the grade's name is "Not in school". In that case the button
        // turns green even with no school chosen.
        if (selectedSchool == null && !gradeSpinnerData.name.equals("Not in school")) {
            selectSchoolButton.setBackgroundColor(Color.parseColor(this.getString(R.color.olico_red)));
            hasErrors = true;
        } else {
            selectSchoolButton.setBackgroundColor(Color.parseColor(this.getString(R.color.olico_green)));
        }

        // A grade with id 0 counts as none chosen.
        if (gradeSpinnerData.id == 0) {
            gradeLayout.setError(this.getString(R.string.error_message_grade));
            hasErrors = true;
        } else {
            gradeLayout.setErrorEnabled(false);
        }

        return hasErrors;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_register_online);
        this.nameLayout = (TextInputLayout)this.findViewById(R.id.name_text_input_layout);
        this.surnameLayout = (TextInputLayout)this.findViewById(R.id.surname_text_input_layout);
        this.usernameLayout = (TextInputLayout)this.findViewById(R.id.username_text_input_layout);
        this.passwordLayout = (TextInputLayout)this.findViewById(R.id.password_text_input_layout);
        this.gradeLayout = (TextInputLayout)this.findViewById(R.id.grade_text_input_layout);
        this.nameEditText = (TextInputEditText)this.findViewById(R.id.name_text_input_edit_text);
        this.surnameEditText = (TextInputEditText)this.findViewById(R.id.surname_text_input_edit_text);
        this.usernameEditText = (TextInputEditText)this.findViewById(R.id.username_text_input_edit_text);
        this.passwordEditText = (TextInputEditText)this.findViewById(R.id.password_text_input_edit_text);
        this.registerButton = (Button)this.findViewById(R.id.register_button);
        this.selectSchoolButton = (Button)this.findViewById(R.id.select_school_button);
        this.progressBar = (ProgressBar)this.findViewById(R.id.indeterminate_progress_bar);
        this.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        this.accountStore = new InputValidator(this);
        this.registerButton.setOnClickListener(new RegisterOnlineClickListener(this, 0));
        this.selectSchoolButton.setOnClickListener(new RegisterOnlineClickListener(this, 1));
        // Uses the application context here, while the other screens pass the activity itself.
        this.progressStore = new TmtDatabaseHelper(this.getApplicationContext());
        this.progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest gradeRequest = new JsonArrayRequest("https://api.example/oas_api/v1.0.0/grade", new RegisterOnlineResponseHandler(this, 0), new RegisterOnlineResponseHandler(this, 1));
        RequestManager.getInstance(this).add(gradeRequest);
        // onResume runs right after this and may turn the button green if a static selection
        // survives from earlier.
        this.selectSchoolButton.setBackgroundColor(Color.parseColor(this.getString(R.color.olico_yellow)));
        this.selectSchoolButton.setText(R.string.select_school);
    }

    @Override
    public final void onResume() {
        // Both values must be set for the green state; a school without a province shows the
        // yellow prompt.
        if (selectedProvince != null && selectedSchool != null) {
            this.selectSchoolButton.setText(selectedSchool.name);
            this.selectSchoolButton.setBackgroundColor(Color.parseColor(this.getString(R.color.olico_green)));
        } else {
            this.selectSchoolButton.setText(R.string.select_school);
            this.selectSchoolButton.setBackgroundColor(Color.parseColor(this.getString(R.color.olico_yellow)));
        }

        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // Clears both the button and the static selection so a later registration starts blank. It
        // then finishes directly instead of calling super.onBackPressed.
        this.selectSchoolButton.setText(R.string.select_school);
        this.selectSchoolButton.setBackgroundColor(Color.parseColor(this.getString(R.color.olico_yellow)));
        selectedSchool = null;
        selectedProvince = null;
        this.finish();
    }
}
