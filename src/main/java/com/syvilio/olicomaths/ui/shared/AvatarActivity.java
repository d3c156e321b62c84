/*
 * Shows the user's avatar for the current mode. onCreate reads the profile and mode from AppState
 * and the isFromResultActivity extra, then titles the toolbar with the user's name. It picks a
 * drawable from three values: the mode, the avatar type 1 to 4, and that mode's upgrade stage. The
 * toolbar arrow and the continue button go to AvatarBackListener, while up navigation and system
 * back go through onBackPressed. That method either just finishes, when the screen was opened from
 * a result screen, or opens the mode's main menu first.
 */
package com.syvilio.olicomaths.ui.shared;

import model.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.handlers.AvatarBackListener;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import androidx.appcompat.app.AppCompatActivity;

public class AvatarActivity extends AppCompatActivity {

    /**
     * Copied from appState.mode; "A" and "B" are the only values that choose an image or a back
     * target.
     */
    public String category;
    public UserProfile progress;
    /**
     * False when the extra is absent, so a caller that does not set it gets the menu-opening back
     * behaviour.
     */
    public boolean fromResultActivity;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);

        //retrieve user programme category and user profile from appstate
        AppState appState = AppState.instance;
        this.progress = appState.user;
        this.category = appState.mode;
        this.fromResultActivity = getIntent().getBooleanExtra("isFromResultActivity", false);


        //setup ui
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar has to come first, since getSupportActionBar returns null until an
        // action bar is set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar arrow gets its own listener with index 0, distinct from the continue
        // button's index 1.
        toolbar.setNavigationOnClickListener(new AvatarBackListener(this, 0));
        // Capitalises the first letter, so "sam" becomes "Sam's Avatar". name must hold at
        // least one character, or substring throws.
        getSupportActionBar().setTitle(progress.name.substring(0, 1).toUpperCase() + progress.name.substring(1) + "'s Avatar");

        //programatically change image based on what category and avatar level the user has
        //unknown stages fall back to the first image of the avatar type
        ImageView image = findViewById(R.id.avatar_image);
        // Addition uses stages 0–4, and stage 4 shows the same a_u_4 image for every type. Other
        // stages fall back to the type's first image. An avatar outside 1–4, or a category
        // other than "A" or "B", sets no image and leaves the layout's default.
        if (this.category.equals("A")) {
            // Drawable names put the avatar type after the mode letter and the stage plus one
            // last: avatar 2 at stage 1 shows a_2_2, and avatar 3 at stage 0 shows a_3_1.
            if (this.progress.avatar == 1) {
                if (this.progress.additionAvatarUpgrade == 0) {
                    image.setImageResource(R.drawable.a_1_1);
                } else if (this.progress.additionAvatarUpgrade == 1) {
                    image.setImageResource(R.drawable.a_1_2);
                } else if (this.progress.additionAvatarUpgrade == 2) {
                    image.setImageResource(R.drawable.a_1_3);
                } else if (this.progress.additionAvatarUpgrade == 3) {
                    image.setImageResource(R.drawable.a_1_4);
                } else if (this.progress.additionAvatarUpgrade == 4) {
                    image.setImageResource(R.drawable.a_u_4);
                } else {
                    image.setImageResource(R.drawable.a_1_1);
                }
            } else if (this.progress.avatar == 2) {
                if (this.progress.additionAvatarUpgrade == 0) {
                    image.setImageResource(R.drawable.a_2_1);
                } else if (this.progress.additionAvatarUpgrade == 1) {
                    image.setImageResource(R.drawable.a_2_2);
                } else if (this.progress.additionAvatarUpgrade == 2) {
                    image.setImageResource(R.drawable.a_2_3);
                } else if (this.progress.additionAvatarUpgrade == 3) {
                    image.setImageResource(R.drawable.a_2_4);
                } else if (this.progress.additionAvatarUpgrade == 4) {
                    image.setImageResource(R.drawable.a_u_4);
                } else {
                    image.setImageResource(R.drawable.a_2_1);
                }
            } else if (this.progress.avatar == 3) {
                if (this.progress.additionAvatarUpgrade == 0) {
                    image.setImageResource(R.drawable.a_3_1);
                } else if (this.progress.additionAvatarUpgrade == 1) {
                    image.setImageResource(R.drawable.a_3_2);
                } else if (this.progress.additionAvatarUpgrade == 2) {
                    image.setImageResource(R.drawable.a_3_3);
                } else if (this.progress.additionAvatarUpgrade == 3) {
                    image.setImageResource(R.drawable.a_3_4);
                } else if (this.progress.additionAvatarUpgrade == 4) {
                    image.setImageResource(R.drawable.a_u_4);
                } else {
                    image.setImageResource(R.drawable.a_3_1);
                }
            } else if (this.progress.avatar == 4) {
                if (this.progress.additionAvatarUpgrade == 0) {
                    image.setImageResource(R.drawable.a_4_1);
                } else if (this.progress.additionAvatarUpgrade == 1) {
                    image.setImageResource(R.drawable.a_4_2);
                } else if (this.progress.additionAvatarUpgrade == 2) {
                    image.setImageResource(R.drawable.a_4_3);
                } else if (this.progress.additionAvatarUpgrade == 3) {
                    image.setImageResource(R.drawable.a_4_4);
                } else if (this.progress.additionAvatarUpgrade == 4) {
                    image.setImageResource(R.drawable.a_u_4);
                } else {
                    image.setImageResource(R.drawable.a_4_1);
                }
            }
        } else if (this.category.equals("B")) {
            if (this.progress.avatar == 1) {
                if (this.progress.multiplicationAvatarUpgrade == 0) {
                    image.setImageResource(R.drawable.b_1_1);
                } else if (this.progress.multiplicationAvatarUpgrade == 1) {
                    image.setImageResource(R.drawable.b_1_2);
                } else if (this.progress.multiplicationAvatarUpgrade == 2) {
                    image.setImageResource(R.drawable.b_1_3);
                } else if (this.progress.multiplicationAvatarUpgrade == 3) {
                    image.setImageResource(R.drawable.b_1_4);
                } else if (this.progress.multiplicationAvatarUpgrade == 4) {
                    image.setImageResource(R.drawable.b_1_5);
                } else if (this.progress.multiplicationAvatarUpgrade == 5) {
                    image.setImageResource(R.drawable.b_1_6);
                } else if (this.progress.multiplicationAvatarUpgrade == 6) {
                    image.setImageResource(R.drawable.b_u_6);
                } else {
                    image.setImageResource(R.drawable.b_1_1);
                }
            } else if (this.progress.avatar == 2) {
                if (this.progress.multiplicationAvatarUpgrade == 0) {
                    image.setImageResource(R.drawable.b_2_1);
                } else if (this.progress.multiplicationAvatarUpgrade == 1) {
                    image.setImageResource(R.drawable.b_2_2);
                } else if (this.progress.multiplicationAvatarUpgrade == 2) {
                    image.setImageResource(R.drawable.b_2_3);
                } else if (this.progress.multiplicationAvatarUpgrade == 3) {
                    image.setImageResource(R.drawable.b_2_4);
                } else if (this.progress.multiplicationAvatarUpgrade == 4) {
                    image.setImageResource(R.drawable.b_2_5);
                } else if (this.progress.multiplicationAvatarUpgrade == 5) {
                    image.setImageResource(R.drawable.b_2_6);
                } else if (this.progress.multiplicationAvatarUpgrade == 6) {
                    image.setImageResource(R.drawable.b_u_6);
                } else {
                    image.setImageResource(R.drawable.b_2_1);
                }
            } else if (this.progress.avatar == 3) {
                if (this.progress.multiplicationAvatarUpgrade == 0) {
                    image.setImageResource(R.drawable.b_3_1);
                } else if (this.progress.multiplicationAvatarUpgrade == 1) {
                    image.setImageResource(R.drawable.b_3_2);
                } else if (this.progress.multiplicationAvatarUpgrade == 2) {
                    image.setImageResource(R.drawable.b_3_3);
                } else if (this.progress.multiplicationAvatarUpgrade == 3) {
                    image.setImageResource(R.drawable.b_3_4);
                } else if (this.progress.multiplicationAvatarUpgrade == 4) {
                    image.setImageResource(R.drawable.b_3_5);
                } else if (this.progress.multiplicationAvatarUpgrade == 5) {
                    image.setImageResource(R.drawable.b_3_6);
                } else if (this.progress.multiplicationAvatarUpgrade == 6) {
                    image.setImageResource(R.drawable.b_u_6);
                } else {
                    image.setImageResource(R.drawable.b_3_1);
                }
            } else if (this.progress.avatar == 4) {
                if (this.progress.multiplicationAvatarUpgrade == 0) {
                    image.setImageResource(R.drawable.b_4_1);
                } else if (this.progress.multiplicationAvatarUpgrade == 1) {
                    image.setImageResource(R.drawable.b_4_2);
                } else if (this.progress.multiplicationAvatarUpgrade == 2) {
                    image.setImageResource(R.drawable.b_4_3);
                } else if (this.progress.multiplicationAvatarUpgrade == 3) {
                    image.setImageResource(R.drawable.b_4_4);
                } else if (this.progress.multiplicationAvatarUpgrade == 4) {
                    image.setImageResource(R.drawable.b_4_5);
                } else if (this.progress.multiplicationAvatarUpgrade == 5) {
                    image.setImageResource(R.drawable.b_4_6);
                } else if (this.progress.multiplicationAvatarUpgrade == 6) {
                    image.setImageResource(R.drawable.b_u_6);
                } else {
                    image.setImageResource(R.drawable.b_4_1);
                }
            }
        }

        //set on click listener for continue button
        findViewById(R.id.continue_button).setOnClickListener(new AvatarBackListener(this, 1));
    }
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public final void onBackPressed() {
        // When opened from a result screen, back only finishes and returns to whatever activity
        // lies beneath in the task; otherwise the mode's main menu is started first.
        if (!fromResultActivity) {
            Intent intent;
            if (category.equals("A")) {
                intent = new Intent(this, AdditionMainActivity.class);
            } else if (category.equals("B")) {
                intent = new Intent(this, MultiplicationMainActivity.class);
            } else {
                return;
            }
            startActivity(intent);
        }
        // Reached in the result-screen case and after a menu start, so in both this screen leaves
        // the back stack.
        finish();
    }
}
