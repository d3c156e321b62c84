/*
 * Handles taps on the avatar selection screen, with one listener per control and its index fixed
 * at construction. Indices 0 to 3 mark one of four avatars and store it on the host as a number
 * from 1 to 4. Any other index confirms the choice. Confirming writes the avatar to the host's
 * profile, and also resets the levels outside update mode. It then passes the profile to
 * avatarHelper and the shared AppState, queues a server update when online whose replies go to
 * AvatarUpdateCallback, and opens the multiplication main screen.
 */
package app.multiplication.levelnav;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.j1_2;

import core.AppState;
import core.RequestManager;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.listeners.ActivityRequest;

import androidx.core.content.ContextCompat;

public final class AvatarSelectionListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 3 select avatars 1 to 4, and every other value acts as
     * the confirm action.
     */
    public final int index;
    /**
     * Screen whose views and fields every branch reads and writes; the listener keeps no state of
     * its own.
     */
    public final MultiplicationAvatarSelectionActivity activity;
    
    public AvatarSelectionListener(MultiplicationAvatarSelectionActivity activity, int index){
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {

            MultiplicationAvatarSelectionActivity host = activity;
            switch (index) {
                case 0:
                    // Highlight the chosen avatar and reveal the confirm button
                    j1_2.s(host, R.color.olico_green, host.avatarOption1);
                    // Each selection case passes all four options to j1_2.s, with olico_green only
                    // for the tapped option and olico_blue_dark for the other three, so an earlier
                    // choice is overwritten.
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption2);
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption3);
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption4);
                    // selectedAvatar is 1-based: index 0 stores 1 and index 3 stores 4. The
                    // confirm branch copies it into the profile unchanged.
                    host.selectedAvatar = 1;
                    // Within this listener the confirm button is made visible only in the four
                    // selection cases, each time after selectedAvatar has been set.
                    host.confirmButton.setVisibility(View.VISIBLE);
                    return;
                case 1:
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption1);
                    j1_2.s(host, R.color.olico_green, host.avatarOption2);
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption3);
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption4);
                    host.selectedAvatar = 2;
                    host.confirmButton.setVisibility(View.VISIBLE);
                    return;
                case 2:
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption1);
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption2);
                    j1_2.s(host, R.color.olico_green, host.avatarOption3);
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption4);
                    host.selectedAvatar = 3;
                    host.confirmButton.setVisibility(View.VISIBLE);
                    return;
                case 3:
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption1);
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption2);
                    j1_2.s(host, R.color.olico_blue_dark, host.avatarOption3);
                    j1_2.s(host, R.color.olico_green, host.avatarOption4);
                    host.selectedAvatar = 4;
                    host.confirmButton.setVisibility(View.VISIBLE);
                    return;
                // Any index outside 0 to 3, negatives included, reaches the confirm path.
                default:
                	MultiplicationAvatarSelectionActivity screen = host;
            
                    // Both levels are reset to 1 only outside update mode. When updating, the
                    // existing progress is kept and only the avatar changes.
                    if (!screen.updateMode) {
                        screen.userProfile.additionLevel = 1;
                        screen.userProfile.multiplicationLevel = 1;
                    }
                    // The avatar is copied into the profile before updateUser, so the profile
                    // handed over already carries it.
                    screen.userProfile.avatar = screen.selectedAvatar;
                    screen.avatarHelper.updateUser(screen.userProfile);
                    AppState appState = screen.appData;
                    // Code that reads appData.user from here on sees the new avatar and, outside
                    // update mode, the reset levels.
                    appState.user = screen.userProfile;
                    // Push the new avatar to the server only when online
                    if (appState.online) {
                        // The bar is tinted olico_yellow and shown here; AvatarUpdateCallback
                        // hides it again on success or on error.
                        ProgressBar progressBar = (ProgressBar) screen.findViewById(R.id.indeterminate_progress_bar);
                        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(screen.getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
                        progressBar.setVisibility(View.VISIBLE);
                        String url = "https://service.example/oas_api/v1.0.0/user/update-avatar";
                        // Two separate AvatarUpdateCallback instances serve as the success and
                        // error listeners, and both hold the same progress bar.
                        Request request = new ActivityRequest(screen, url, new AvatarUpdateCallback(screen, progressBar), new AvatarUpdateCallback(screen, progressBar), 10);
                        // The initial timeout is 120000 ms, two minutes, with Volley's default
                        // retry count and backoff multiplier.
                        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        // The request is queued to run asynchronously, so the navigation below
                        // does not wait for the reply.
                        RequestManager.getInstance(screen).add(request);
                    }
                    // Runs whether or not a request was sent; offline, no request is made at all.
                    screen.startActivity(new Intent(screen, MultiplicationMainActivity.class));
                    screen.finish();
                    break;
            }
        
    }
}
