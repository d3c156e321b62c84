/*
 * Lets the user pick one of four avatars and, in update mode, shows which one the profile already
 * holds. onCreate reads the shared profile from AppState.instance. It wires each avatar button and
 * the confirm button to an AvatarSelectionListener built with this activity and an index from 0 to
 * 4, where 4 is the confirm button. onCreate also copies the profile's avatar into selectedAvatar.
 * In update mode it reveals the confirm button and passes the current avatar's button to j1_2.s
 * with R.color.olico_green. onBackPressed tests userProfile.avatar rather than selectedAvatar, so
 * leaving depends on what the profile holds.
 */
package com.syvilio.olicomaths.ui.multiplication;

import model.UserProfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.j1_2;

import app.multiplication.levelnav.AvatarSelectionListener;
import app.store.TmtDatabaseHelper;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;

public class MultiplicationAvatarSelectionActivity extends Activity {

    public static final int DEFAULT_AVATAR_INDEX = 0;
    public AppState appData;
    public TmtDatabaseHelper avatarHelper;
    public UserProfile userProfile;
    public ImageButton avatarOption1;
    public ImageButton avatarOption2;
    public ImageButton avatarOption3;
    public ImageButton avatarOption4;
    public Button confirmButton;
    /**
     * Copied from userProfile.avatar in onCreate, so it follows the profile's numbering: 1 to 4
     * match avatarOption1 to avatarOption4, and 0 means no avatar.
     */
    public int selectedAvatar = 0;
    /**
     * True only when the launching intent carries isUpdate set to true. It decides whether the
     * confirm button is shown and whether the current avatar is marked.
     */
    public boolean updateMode;

    @Override
    public final void onBackPressed() {

        // Back is refused with a toast while userProfile.avatar is 0. Otherwise it opens settings
        // and finishes, so going back from settings does not return here.
        if (userProfile.avatar == 0) {
            Toast.makeText(getApplicationContext(),
                    R.string.no_avatar_selected, Toast.LENGTH_SHORT).show();

        } else {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_avatar_selection);

        appData = AppState.instance;
        userProfile = appData.user;
        avatarHelper = new TmtDatabaseHelper(this);

        avatarOption1 = findViewById(R.id.avatar_1_button);
        avatarOption2 = findViewById(R.id.avatar_2_button);
        avatarOption3 = findViewById(R.id.avatar_3_button);
        avatarOption4 = findViewById(R.id.avatar_4_button);

        confirmButton = findViewById(R.id.proceed_button);

        // Listener indices start at 0, one below the profile's avatar numbers used in the switch
        // below. Avatar button 1 gets 0 and the confirm button gets 4.
        avatarOption1.setOnClickListener(new AvatarSelectionListener(this, 0));
        avatarOption2.setOnClickListener(new AvatarSelectionListener(this, 1));
        avatarOption3.setOnClickListener(new AvatarSelectionListener(this, 2));
        avatarOption4.setOnClickListener(new AvatarSelectionListener(this, 3));
        confirmButton.setOnClickListener(new AvatarSelectionListener(this, 4));

        // Without the "isUpdate" extra this is false, and the confirm button keeps whatever
        // visibility the layout gives it.
        updateMode = getIntent().getBooleanExtra("isUpdate", false);

        selectedAvatar = userProfile.avatar;

        if (updateMode) {
            confirmButton.setVisibility(View.VISIBLE);
            // Avatar 0, or any value outside 1 to 4, matches no case, so no button is marked. For
            // example, avatar 3 passes avatarOption3 to j1_2.s.
            switch (selectedAvatar) {
                case 1:
                    j1_2.s(this, R.color.olico_green, avatarOption1);
                    break;
                case 2:
                    j1_2.s(this, R.color.olico_green, avatarOption2);
                    break;
                case 3:
                    j1_2.s(this, R.color.olico_green, avatarOption3);
                    break;
                case 4:
                    j1_2.s(this, R.color.olico_green, avatarOption4);
                    break;
            }

        }
    }

}
