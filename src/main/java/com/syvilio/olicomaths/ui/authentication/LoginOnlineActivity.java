/*
 * Shows the online log-in form and keeps its input layouts, fields, save-user checkbox and buttons
 * in public fields. Clicks go to LoginClickListener with a code per view: 0 for the view-users
 * button, 1 for the register text and 2 for the log-in button.
 */
package com.syvilio.olicomaths.ui.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners2.LoginClickListener;

public class LoginOnlineActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;
    public TextInputEditText usernameEditText;
    public TextInputEditText passwordEditText;
    public Button loginButton;
    public TextView registerTextView;
    public CheckBox saveUserCheckBox;
    public TextInputLayout usernameLayout;
    public TextInputLayout passwordLayout;
    /**
     * Taken from the AppState singleton, so it shares state with every other screen.
     */
    public AppState appState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login_online);
        this.appState = AppState.instance;
        this.usernameLayout = this.findViewById(R.id.username_text_input_layout);
        this.passwordLayout = this.findViewById(R.id.password_text_input_layout);
        this.usernameEditText = this.findViewById(R.id.username_text_input_edit_text);
        this.passwordEditText = this.findViewById(R.id.password_text_input_edit_text);
        this.saveUserCheckBox = this.findViewById(R.id.save_user_check_box);
        this.registerTextView = this.findViewById(R.id.register_text_view);
        this.loginButton = this.findViewById(R.id.log_in_button);
        // The view-users button is not kept in a field; only its click listener is attached.
        this.findViewById(R.id.view_users_button).setOnClickListener(new LoginClickListener(this, 0));
        this.registerTextView.setOnClickListener(new LoginClickListener(this, 1));
        this.loginButton.setOnClickListener(new LoginClickListener(this, 2));
    }
}
