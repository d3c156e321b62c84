/*
 * Avatar picker for the addition section. onCreate takes the signed-in user from AppState.instance
 * and wires the four avatar buttons and the confirm button to AvatarSelectionClickListener by
 * index. When the screen is opened as an update, it also shows confirm and highlights the current
 * avatar. The back key lets the user leave, to SettingsActivity, only once user.avatar is
 * non-zero.
 */
package com.syvilio.olicomaths.ui.addition;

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

import app.listeners.AvatarSelectionClickListener;
import app.store.TmtDatabaseHelper;

import model.UserProfile;

import core.AppState;

public class AdditionAvatarSelectionActivity extends Activity {
    public static final int NO_SELECTION = 0;
    public TmtDatabaseHelper userDao;
    public Button confirmButton;
    /**
     * Starts at 0 and is replaced with user.avatar in onCreate.
     */
    public int selectedAvatar;
    public ImageButton avatarOption1, avatarOption2, avatarOption3, avatarOption4;
    public UserProfile user;
    /**
     * True only when the launching intent carried isUpdate as true.
     */
    public boolean existingUser;
    public AppState appState;

    public AdditionAvatarSelectionActivity() {
        this.selectedAvatar = 0;
    }

    @Override
    public final void onBackPressed() {
        // Leaving is blocked until an avatar is chosen, since id 0 means no selection.
        if (user.avatar == 0) {
            Toast.makeText(getApplicationContext(), R.string.no_avatar_selected, Toast.LENGTH_SHORT).show();
        } else {
            Intent settingsIntent = new Intent(AdditionAvatarSelectionActivity.this, SettingsActivity.class);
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
        setContentView(R.layout.activity_addition_avatar_selection);

        appState = AppState.instance;
        // AppState.instance and its user must be set before this screen opens, since onCreate and
        // the back key both read user.avatar.
        user = appState.user;
        userDao = new TmtDatabaseHelper(this);

        avatarOption1 = findViewById(R.id.avatar_1_button);
        avatarOption2 = findViewById(R.id.avatar_2_button);
        avatarOption3 = findViewById(R.id.avatar_3_button);
        avatarOption4 = findViewById(R.id.avatar_4_button);
        confirmButton = findViewById(R.id.proceed_button);

        // Indices 0 to 3 go to the avatar buttons in order and 4 to the confirm button, all
        // sharing this activity.
        avatarOption1.setOnClickListener(new AvatarSelectionClickListener(this, 0));
        avatarOption2.setOnClickListener(new AvatarSelectionClickListener(this, 1));
        avatarOption3.setOnClickListener(new AvatarSelectionClickListener(this, 2));
        avatarOption4.setOnClickListener(new AvatarSelectionClickListener(this, 3));
        confirmButton.setOnClickListener(new AvatarSelectionClickListener(this, 4));

        // A missing extra counts as a first selection, not an update.
        existingUser = getIntent().getBooleanExtra("isUpdate", false);

        // Ids run 1 to 4 in button order; 0 or any other value leaves every button unhighlighted.
        selectedAvatar = user.avatar;
        if (existingUser) {
            // For a first selection the confirm button keeps its layout visibility.
            confirmButton.setVisibility(View.VISIBLE);
            // Highlight the avatar that is currently selected
            if (selectedAvatar == 1) {
                // Avatar 3 turns only the third button green; the others keep their layout
                // background.
                avatarOption1.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
            } else if (selectedAvatar == 2) {
                avatarOption2.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
            } else if (selectedAvatar == 3) {
                avatarOption3.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
            } else if (selectedAvatar == 4) {
                avatarOption4.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
            }
        }
    }
}
