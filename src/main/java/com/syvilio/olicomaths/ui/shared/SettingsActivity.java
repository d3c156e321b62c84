/*
 * Shows the settings screen. The sound switch starts checked when the stored preference says sound
 * is on, and the switch, three buttons and the toolbar arrow each get a SettingsClickListener with
 * its own code, 0 to 4. Back returns to the main screen of the section given by the mode read at
 * creation.
 */
package com.syvilio.olicomaths.ui.shared;

import model.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import app.handlers.SettingsClickListener;

import app.store.TmtDatabaseHelper;

/**
 * Allows the user to toggle sound, update their avatar, reset their progress
 * and delete their profile.
 */
public class SettingsActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    public SwitchCompat soundSwitch;

    public Button resetProgressButton;
    public Button changeAvatarButton;
    public Button deleteUserButton;

    public TmtDatabaseHelper repository;

    public UserProfile user;
    /**
     * Copied from the session once in onCreate, so onBackPressed uses the mode as it was when
     * settings opened.
     */
    public String mode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        AppState session = AppState.instance;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 0));

        repository = new TmtDatabaseHelper(this);

        user = session.user;
        mode = session.mode;

        resetProgressButton = (Button) findViewById(R.id.reset_progress_button);
        changeAvatarButton = (Button) findViewById(R.id.change_avatar_button);
        deleteUserButton = (Button) findViewById(R.id.delete_user_button);
        soundSwitch = (SwitchCompat) findViewById(R.id.sound_switch);

        // A click listener rather than a checked-change listener, so the setChecked call below
        // does not trigger it; only user taps do.
        soundSwitch.setOnClickListener(new SettingsClickListener(this, 1));
        resetProgressButton.setOnClickListener(new SettingsClickListener(this, 2));
        changeAvatarButton.setOnClickListener(new SettingsClickListener(this, 3));
        deleteUserButton.setOnClickListener(new SettingsClickListener(this, 4));

        // Only ever checks the switch here; when sound is off, the switch keeps its state from the
        // layout.
        if (repository.hasSoundActive())
            soundSwitch.setChecked(true);
    }

    @Override
    public final void onBackPressed() {
        Intent intent = null;
        // "A", "B" and "C" map to the three section screens; any other mode leaves intent null and
        // back does nothing.
        switch (mode) {
            case "A":
                intent = new Intent(SettingsActivity.this, AdditionMainActivity.class);
                break;
            case "B":
                intent = new Intent(SettingsActivity.this, MultiplicationMainActivity.class);
                break;
            case "C":
                intent = new Intent(SettingsActivity.this, ChallengeMainActivity.class);
                break;
        }

        if (intent == null)
            return;

        startActivity(intent);
        finish();
    }
}
