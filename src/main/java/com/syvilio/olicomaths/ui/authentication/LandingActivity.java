/*
 * Serves as the entry screen and owns the app-wide static background music player. It makes sure a
 * local guest profile with name and surname "open" exists, and sends every button click to
 * LandingClickListener with a code from 0 to 4. When no network is detected, it greys out and
 * disables the online log-in and online registration buttons. onResume restarts the music if it
 * has stopped and sound is enabled.
 */
package com.syvilio.olicomaths.ui.authentication;

import model.UserProfile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import core.AppState;

import com.syvilio.olicomaths.R;

import app.listeners2.LandingClickListener;
import app.listeners2.NetworkCapabilitiesUtils;

import java.util.ArrayList;

import app.store.TmtDatabaseHelper;

public class LandingActivity extends Activity {

    /**
     * Shared with the other activities, which seek, start and stop it without creating their own.
     */
    public static MediaPlayer backgroundMusic;
    public Button loginButton;

    public Button playOfflineButton;

    public Button registerOfflineButton;

    public Button registerOnlineButton;
    public TmtDatabaseHelper progressStore;

    public AppState appState;
    public TextView privacyPolicyTextView;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        this.appState = AppState.instance;
        this.progressStore = new TmtDatabaseHelper(this);
        // This is static and recreated on every onCreate, releasing the one it replaces. Other
        // activities use it without a null check.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.tango_loop);
        backgroundMusic.setVolume(0.75f, 0.75f);
        backgroundMusic.setLooping(false);
        if (this.progressStore.hasSoundActive()) {
            backgroundMusic.start();
        }
        // Make sure the shared guest profile exists
        if (!this.progressStore.userExists("open", "open")) {
            // Only the name fields and an empty list of completed multiplication levels are set;
            // the other fields keep UserProfile's defaults.
            UserProfile userProgress = new UserProfile();
            userProgress.username = "open";
            userProgress.name = "open";
            userProgress.surname = "open";
            userProgress.completedMultiplicationLevels = new ArrayList<>();
            this.progressStore.saveUser(userProgress);
        }
        this.loginButton = (Button) findViewById(R.id.log_in_button);
        this.playOfflineButton = (Button) findViewById(R.id.play_offline_button);
        this.registerOfflineButton = (Button) findViewById(R.id.register_offline_button);
        this.registerOnlineButton = (Button) findViewById(R.id.register_online_button);
        this.privacyPolicyTextView = (TextView) findViewById(R.id.privacy_policy_text_view);
        this.loginButton.setOnClickListener(new LandingClickListener(this, 0));
        this.playOfflineButton.setOnClickListener(new LandingClickListener(this, 1));
        this.registerOfflineButton.setOnClickListener(new LandingClickListener(this, 2));
        this.registerOnlineButton.setOnClickListener(new LandingClickListener(this, 3));
        this.privacyPolicyTextView.setOnClickListener(new LandingClickListener(this, 4));
        boolean hasNetwork;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 23 and above, the active network counts only when NetworkCapabilitiesUtils
        // reports Wi-Fi, cellular or Ethernet. Older versions fall back to the deprecated
        // NetworkInfo connected check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork =  connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                hasNetwork = false;
            } else {
                NetworkCapabilities networkCapabilities =  connectivityManager.getNetworkCapabilities(activeNetwork);
                hasNetwork = networkCapabilities != null && (NetworkCapabilitiesUtils.hasWifi(networkCapabilities) || NetworkCapabilitiesUtils.hasCellular(networkCapabilities) || NetworkCapabilitiesUtils.hasEthernet(networkCapabilities));
            }
        } else {
            hasNetwork = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        }
        // With a network, all buttons keep their default look and stay clickable.
        if (hasNetwork) {
            return;
        }
        // Online features are disabled without a connection
        this.loginButton.setBackgroundColor(Color.parseColor(getString(R.color.grey)));
        // This must come after setOnClickListener, which makes the view clickable again if called
        // later.
        this.loginButton.setClickable(false);
        this.registerOnlineButton.setBackgroundColor(Color.parseColor(getString(R.color.grey)));
        this.registerOnlineButton.setClickable(false);
    }

    @Override // android.app.Activity
    public final void onResume() {
        // The player does not loop, so once the track ends it is rewound and restarted here when
        // sound is on. It relies on onCreate having created the player.
        if (!backgroundMusic.isPlaying()) {
            backgroundMusic.seekTo(0);
            if (this.progressStore.hasSoundActive()) {
                backgroundMusic.start();
            }
        }
        super.onResume();
    }
}
