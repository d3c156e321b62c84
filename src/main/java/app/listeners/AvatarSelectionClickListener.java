/*
 * Handles taps on the four avatar options and the confirm button, with one listener instance per
 * button told apart by index. A tap on an option recolours all four options so only the chosen one
 * is green, records a 1-based avatar number and shows the confirm button. Confirm writes the
 * choice into the user record, saves it through userDao and into the shared app state, posts it to
 * the server when online, then opens the addition main menu without waiting for the reply.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.j1_2;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;

import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import core.RequestManager;

/*
 * Click listener for the avatar and confirm buttons of the addition avatar selection activity.
 *
 * */

public final class AvatarSelectionClickListener implements View.OnClickListener {
    /**
     * 0 to 3 for the avatar options; any other value makes this listener act as the confirm
     * button.
     */
    public final int index;
    public final AdditionAvatarSelectionActivity activity;

    public AvatarSelectionClickListener(AdditionAvatarSelectionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            // Each option case passes a colour for all four views, not just the tapped one, so an
            // earlier highlight is cleared.
            case 0:
                j1_2.q(activity, R.color.olico_green, activity.avatarOption1);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption2);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption3);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption4);
                // Avatar numbers are 1-based: index 0 stores 1 and index 3 stores 4.
                activity.selectedAvatar = 1;
                activity.confirmButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption1);
                j1_2.q(activity, R.color.olico_green, activity.avatarOption2);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption3);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption4);
                activity.selectedAvatar = 2;
                activity.confirmButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption1);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption2);
                j1_2.q(activity, R.color.olico_green, activity.avatarOption3);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption4);
                activity.selectedAvatar = 3;
                activity.confirmButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption1);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption2);
                j1_2.q(activity, R.color.olico_blue_dark, activity.avatarOption3);
                j1_2.q(activity, R.color.olico_green, activity.avatarOption4);
                activity.selectedAvatar = 4;
                activity.confirmButton.setVisibility(View.VISIBLE);
                break;
            // Confirm path; selectedAvatar holds whatever the last option tap stored.
            default:
                // A new user starts both addition and multiplication at level 1, while an existing
                // user keeps the levels already saved.
                if (!activity.existingUser) {
                    activity.user.additionLevel = 1;
                    activity.user.multiplicationLevel = 1;
                }
                // The avatar is set before updateUser so the saved record includes it.
                activity.user.avatar = activity.selectedAvatar;
                activity.userDao.updateUser(activity.user);

                // appState now holds this same updated user object.
                activity.appState.user = activity.user;

                // Offline, the change is saved only locally and no request is made.
                if (activity.appState.online) {
                    /*progress_bar*/
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.indeterminate_progress_bar);
                    progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
                    progressBar.setVisibility(View.VISIBLE);

                    // Two instances of the same callback class serve as success and error
                    // listener. Type 0 makes ActivityRequest send the bearer token and
                    // selectedAvatar.
                    Request request = new ActivityRequest(activity, "https://learn.maths.example/oas_api/v1.0.0/user/update-avatar", new AvatarUpdateCallback(activity, progressBar), new AvatarUpdateCallback(activity, progressBar),
                            // signal activity type
                            0);
                    // Allows 120000 ms per attempt, with Volley's default retry count and backoff
                    // multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    RequestManager.getInstance(activity).add(request);

                }
                // Navigation happens right after queuing, so the reply is handled by a callback
                // whose activity has already been told to finish.
                activity.startActivity(new Intent(activity, AdditionMainActivity.class));
                activity.finish();

                break;
        }
    }
}
