/*
 * Shows the offline registration form, which asks only for a name and a surname. It creates a
 * fresh InputValidator, TmtDatabaseHelper and blank UserProfile for each instance. Clicks go to
 * RegisterOfflineClickListener, with 0 for the register button and 1 for the log-in text.
 */
package com.syvilio.olicomaths.ui.authentication;

import model.UserProfile;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners2.RegisterOfflineClickListener;

import app.store.InputValidator;
import app.store.TmtDatabaseHelper;

public class RegisterOfflineActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;
    public TextInputLayout nameLayout;
    public TextInputEditText nameEditText;
    public TextInputLayout surnameLayout;
    public TextInputEditText surnameEditText;
    public Button registerButton;
    public TextView logInTextView;
    public AppState appState;
    public InputValidator accountStore;
    public TmtDatabaseHelper progressStore;
    /**
     * Starts empty for each new activity instance; nothing in this class fills or saves it.
     */
    public UserProfile userProgress;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_register_offline);
        this.appState = AppState.instance;
        this.accountStore = new InputValidator(this);
        this.progressStore = new TmtDatabaseHelper(this);
        this.userProgress = new UserProfile();
        this.nameLayout = this.findViewById(R.id.name_text_input_layout);
        this.surnameLayout = this.findViewById(R.id.surname_text_input_layout);
        this.nameEditText = this.findViewById(R.id.name_text_input_edit_text);
        this.surnameEditText = this.findViewById(R.id.surname_text_input_edit_text);
        this.registerButton = this.findViewById(R.id.register_button);
        this.logInTextView = this.findViewById(R.id.log_in_text_view);
        this.registerButton.setOnClickListener(new RegisterOfflineClickListener(this, 0));
        this.logInTextView.setOnClickListener(new RegisterOfflineClickListener(this, 1));
    }

}
