/*
 * Handles the landing screen's buttons, one listener per button, with the action number fixed at
 * construction deciding where it goes. Actions 0 to 3 start the online login, user list, offline
 * registration and online registration screens; any other value opens the privacy policy link in
 * an external viewer. The four screen launches share one pattern: build an explicit intent from
 * the application context and flag whether the shared background music is playing, so the next
 * screen can continue it.
 */
package app.listeners2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.authentication.LoginOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.RegisterOfflineActivity;
import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.ViewUsersActivity;

public final class LandingClickListener implements View.OnClickListener {
    public final int action;
    public final LandingActivity activity;

    /**
     * The activity is held for the listener's lifetime and supplies both the context for intents
     * and the shared app state.
     */
    public LandingClickListener(LandingActivity landingActivity, int i2) {
        this.action = i2;
        this.activity = landingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        LandingActivity landingActivity = this.activity;
        switch (i2) {
            case 0:
                MediaPlayer mediaPlayer = LandingActivity.backgroundMusic;
                landingActivity.getClass();
                Intent intent = new Intent(landingActivity.getApplicationContext(), LoginOnlineActivity.class);
                // LandingActivity.backgroundMusic is static and must be non-null here, or
                // isPlaying throws; when the music is paused or stopped the extra is simply
                // omitted rather than set to false.
                if (LandingActivity.backgroundMusic.isPlaying()) {
                    intent.putExtra("isPlayingAudio", true);
                }
                landingActivity.startActivity(intent);
                break;
            case 1:
                MediaPlayer mediaPlayer2 = LandingActivity.backgroundMusic;
                landingActivity.getClass();
                Intent intent2 = new Intent(landingActivity.getApplicationContext(), ViewUsersActivity.class);
                if (LandingActivity.backgroundMusic.isPlaying()) {
                    intent2.putExtra("isPlayingAudio", true);
                }
                // Only this path clears online, before an existing local user is picked.
                landingActivity.appState.online = false;
                landingActivity.startActivity(intent2);
                break;
            case 2:
                MediaPlayer mediaPlayer3 = LandingActivity.backgroundMusic;
                landingActivity.getClass();
                Intent intent3 = new Intent(landingActivity.getApplicationContext(), RegisterOfflineActivity.class);
                if (LandingActivity.backgroundMusic.isPlaying()) {
                    intent3.putExtra("isPlayingAudio", true);
                }
                landingActivity.startActivity(intent3);
                break;
            case 3:
                MediaPlayer mediaPlayer4 = LandingActivity.backgroundMusic;
                landingActivity.getClass();
                Intent intent4 = new Intent(landingActivity.getApplicationContext(), RegisterOnlineActivity.class);
                if (LandingActivity.backgroundMusic.isPlaying()) {
                    intent4.putExtra("isPlayingAudio", true);
                }
                landingActivity.startActivity(intent4);
                break;
            default:
                MediaPlayer mediaPlayer5 = LandingActivity.backgroundMusic;
                // The link text comes from a string resource and is opened with ACTION_VIEW;
                // unlike the other actions, this branch never checks the music or adds the audio
                // extra.
                landingActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(landingActivity.getString(R.string.privacy_policy_link))));
                break;
        }
    }
}
