/*
 * Handles a tap on one entry of the user list by reloading that user from the local database.
 * Online, it shows a tinted progress spinner and queues a login request. Offline, it stores the
 * user in the shared app state and opens the section screen.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.ViewUsersActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import app.listeners.ActivityRequest;

import core.RequestManager;

public final class UserSelectClickListener implements View.OnClickListener {
    public final ViewUsersActivity activity;
    /**
     * Index into activity.users, read on every click, so it must still be in range of that list
     * when the entry is tapped.
     */
    public final int position;

    public UserSelectClickListener(ViewUsersActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // currentUser is loaded from the database by name and surname, so it holds the stored
        // record.
        activity.currentUser = activity.databaseHelper.findUserByName(activity.users.get(position).name, activity.users.get(position).surname);
        if (activity.appState.online) {
            ProgressBar progressBar = activity.findViewById(R.id.indeterminate_progress_bar);
            // SRC_IN tints the spinner with the app's yellow while keeping the drawable's shape.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
            progressBar.setVisibility(View.VISIBLE);
            // One handler class fills both callback slots, and both instances get the same
            // progress bar. This branch starts no new screen itself.
            ActivityRequest request = new ActivityRequest(activity, "https://learn.school-platform.example/oas_api/v1.0.0/authentication/login",
                    new UserSelectLoginHandler(activity, progressBar), new UserSelectLoginHandler(activity, progressBar), 4);
            RequestManager.getInstance(activity).add(request);
        } else {
            Intent section = new Intent(activity, SectionActivity.class);
            activity.appState.user = activity.currentUser;
            activity.appState.online = false;
            activity.startActivity(section);
            // finish() removes the user list, so Back from the section screen does not return to
            // it.
            activity.finish();
        }
    }
}
