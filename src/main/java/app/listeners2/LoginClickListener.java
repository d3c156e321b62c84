/*
 * Handles the three login screen buttons by action number: 0 opens the saved-user list in online
 * mode, 1 opens online registration, and any other value submits a login request. The request is
 * queued on the shared request manager with one LoginResponseHandler as both its success and error
 * callback, and that handler later hides the progress bar shown here.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LoginOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.ViewUsersActivity;

import app.listeners.ActivityRequest;
import core.RequestManager;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginOnlineActivity activity;

    public LoginClickListener(LoginOnlineActivity loginOnlineActivity, int i2) {
        this.action = i2;
        this.activity = loginOnlineActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        LoginOnlineActivity loginOnlineActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = LoginOnlineActivity.DEFAULT_VALUE;
                loginOnlineActivity.getClass();
                Intent intent = new Intent(loginOnlineActivity.getApplicationContext(), ViewUsersActivity.class);
                // Set before starting the list so that screen sees online mode; the landing
                // screen's user-list button sets the same flag to false.
                loginOnlineActivity.appState.online = true;
                loginOnlineActivity.startActivity(intent);
                break;
            case 1:
                int i4 = LoginOnlineActivity.DEFAULT_VALUE;
                loginOnlineActivity.getClass();
                loginOnlineActivity.startActivity(new Intent(loginOnlineActivity.getApplicationContext(), RegisterOnlineActivity.class));
                break;
            default:
                int i5 = LoginOnlineActivity.DEFAULT_VALUE;
                // The indeterminate bar is made visible before queuing and stays on until the
                // handler receives either outcome.
                ProgressBar progressBar = (ProgressBar) loginOnlineActivity.findViewById(R.id.indeterminate_progress_bar);
                progressBar.setVisibility(View.VISIBLE);
                LoginResponseHandler loginResponseHandler = new LoginResponseHandler(loginOnlineActivity, progressBar);
                RequestManager.getInstance(loginOnlineActivity).add(new ActivityRequest(loginOnlineActivity, "https://learn.mathsapp.example/oas_api/v1.0.0/authentication/login", loginResponseHandler, loginResponseHandler, 2));
                break;
        }
    }
}
