package com.syvilio.olicomaths.ui.section_a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;

import listeners.AvatarClickListener;
import listeners.EvenAvatarClickListener;

import storage.SaveManager;

import model.UserProfile;

import session.SessionState;

public class AvatarSelectionActivitySectionA extends Activity {
    public static final int NO_SELECTION = 0;
    public SaveManager avatarPresenter;
    public Button proceedButton;
    public int selectedAvatar;
    public ImageButton avatar1Button, avatar2Button, avatar3Button, avatar4Button;
    public UserProfile avatarInfo;
    public boolean isUpdate;
    public SessionState profileHolder;

    public AvatarSelectionActivitySectionA() {
        this.selectedAvatar = 0;
    }

    @Override
    public final void onBackPressed() {
        // Leaving is blocked until an avatar is chosen, since id 0 means no selection.
        if (avatarInfo.selectedAvatarId == 0) {
            Toast.makeText(getApplicationContext(), R.string.no_avatar_selected, Toast.LENGTH_SHORT).show();
        } else {
            Intent settingsIntent = new Intent(AvatarSelectionActivitySectionA.this, SettingsActivity.class);
            startActivity(settingsIntent);
            // Finishing keeps this screen off the back stack once settings opens.
            finish();
        }
    }

    /**
     * Lets a color resource id be read through getString, so its text can be parsed.
     */
    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_selection_section_a);

        profileHolder = SessionState.instance;
        avatarInfo = profileHolder.userProfile;
        avatarPresenter = new SaveManager(this);

        avatar1Button = (ImageButton) findViewById(R.id.avatar_1_button);
        avatar2Button = (ImageButton) findViewById(R.id.avatar_2_button);
        avatar3Button = (ImageButton) findViewById(R.id.avatar_3_button);
        avatar4Button = (ImageButton) findViewById(R.id.avatar_4_button);
        proceedButton = (Button) findViewById(R.id.proceed_button);

        // The index counts within each listener class, so every button still gets a distinct
        // class-and-index pair: avatars 3 and 4 share index 1 but differ by class.
        avatar1Button.setOnClickListener(new AvatarClickListener(this, 0));
        avatar2Button.setOnClickListener(new EvenAvatarClickListener(this, 0));
        avatar3Button.setOnClickListener(new AvatarClickListener(this, 1));
        avatar4Button.setOnClickListener(new EvenAvatarClickListener(this, 1));
        proceedButton.setOnClickListener(new AvatarClickListener(this, 2));

        // A missing extra counts as a first selection, not an update.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        // Ids run 1 to 4 in button order; 0 or any other value leaves every button unhighlighted.
        selectedAvatar = avatarInfo.selectedAvatarId;
        if (isUpdate) {
            proceedButton.setVisibility(View.VISIBLE);
            // Highlight the avatar that is currently selected
            if (selectedAvatar == 1) {
                avatar1Button.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
            } else if (selectedAvatar == 2) {
                avatar2Button.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
            } else if (selectedAvatar == 3) {
                avatar3Button.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
            } else if (selectedAvatar == 4) {
                avatar4Button.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
            }
        }
    }
}
