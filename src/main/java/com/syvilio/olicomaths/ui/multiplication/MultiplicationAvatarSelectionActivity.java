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

import state.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;

/**
 * Lets the user pick one of four avatars. Each AvatarSelectionListener gets this activity and a
 * code: 0 to 3 for the avatar buttons, 4 for proceed.
 */
public class MultiplicationAvatarSelectionActivity extends Activity {

    public static final int DEFAULT_AVATAR_INDEX = 0;
    public AppState appData;
    public TmtDatabaseHelper avatarHelper;
    public UserProfile userProfile;
    public ImageButton avatar1Button;
    public ImageButton avatar2Button;
    public ImageButton avatar3Button;
    public ImageButton avatar4Button;
    public Button proceedButton;
    public int selectedAvatar = 0;
    public boolean updateMode;

    @Override
    public final void onBackPressed() {

        // Back is refused with a toast while userProfile.level is 0. Otherwise it opens settings
        // and finishes, so going back from settings does not return here.
        if (userProfile.level == 0) {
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
        userProfile = appData.userProfile;
        avatarHelper = new TmtDatabaseHelper(this);

        avatar1Button = (ImageButton) findViewById(R.id.avatar_1_button);
        avatar2Button = (ImageButton) findViewById(R.id.avatar_2_button);
        avatar3Button = (ImageButton) findViewById(R.id.avatar_3_button);
        avatar4Button = (ImageButton) findViewById(R.id.avatar_4_button);

        proceedButton = (Button) findViewById(R.id.proceed_button);

        avatar1Button.setOnClickListener(new AvatarSelectionListener(this, 0));
        avatar2Button.setOnClickListener(new AvatarSelectionListener(this, 1));
        avatar3Button.setOnClickListener(new AvatarSelectionListener(this, 2));
        avatar4Button.setOnClickListener(new AvatarSelectionListener(this, 3));
        proceedButton.setOnClickListener(new AvatarSelectionListener(this, 4));

        // Without the "isUpdate" extra this is false, and the proceed button keeps whatever
        // visibility the layout gives it.
        updateMode = getIntent().getBooleanExtra("isUpdate", false);

        selectedAvatar = userProfile.level;

        if (updateMode) {
            proceedButton.setVisibility(View.VISIBLE);
            // Stored values 1 to 4 highlight avatar buttons 1 to 4. A value of 0, or anything
            // else, highlights none.
            switch (selectedAvatar) {
                case 1:
                    j1_2.s(this, R.color.olico_green, avatar1Button);
                    break;
                case 2:
                    j1_2.s(this, R.color.olico_green, avatar2Button);
                    break;
                case 3:
                    j1_2.s(this, R.color.olico_green, avatar3Button);
                    break;
                case 4:
                    j1_2.s(this, R.color.olico_green, avatar4Button);
                    break;
            }

        }
    }

}
