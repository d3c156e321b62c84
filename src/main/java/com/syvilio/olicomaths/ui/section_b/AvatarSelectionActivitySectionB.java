/*
 * Lets the player choose a section B avatar, either for the first time or as an update. onCreate
 * wires the four avatar buttons and the proceed button to listener objects. When the intent's
 * isUpdate flag is true, it shows the proceed button and highlights the profile's current avatar.
 * Back leads to SettingsActivity only once the shared profile holds an avatar.
 */
package com.syvilio.olicomaths.ui.section_b;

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

import events.AvatarClickListener;
import events.AvatarSlotClickListener;

import storage.SaveManager;

import model.UserProfile;

import session.SessionState;

public class AvatarSelectionActivitySectionB extends Activity {

	public ImageButton avatar1Button, avatar2Button, avatar3Button, avatar4Button;
	public Button proceedButton;
	public boolean isUpdate;
	/**
	 * Zero marks no avatar chosen; avatars are numbered 1 to 4.
	 */
	public static final int NO_SELECTION = 0;
	public int selectedAvatar = NO_SELECTION;
	public UserProfile progress;
	public SaveManager saveManager;
	public SessionState gameState;

	@Override
	public final void onBackPressed() {
		// Leaving is blocked while the shared profile's avatar is still 0, so the player must
		// choose first.
		if(progress.avatar == NO_SELECTION) {
			Toast.makeText(getApplicationContext(), R.string.no_avatar_selected,
					Toast.LENGTH_SHORT).show();
		}
		else {
			startActivity(new Intent(this, SettingsActivity.class));
			finish();
		}
	}

	/**
	 * ResourceType is suppressed because color resource ids are passed to getString and the result
	 * is parsed with Color.parseColor.
	 */
	@Override
	@SuppressLint("ResourceType")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avatar_selection_section_b);

		gameState = SessionState.instance;
		progress = gameState.userProfile;
		saveManager = new SaveManager(this);

		avatar1Button = (ImageButton) findViewById(R.id.avatar_1_button);
		avatar2Button = (ImageButton) findViewById(R.id.avatar_2_button);
		avatar3Button = (ImageButton) findViewById(R.id.avatar_3_button);
		avatar4Button = (ImageButton) findViewById(R.id.avatar_4_button);
		proceedButton = (Button) findViewById(R.id.proceed_button);

		// Buttons 1 and 3 use AvatarClickListener with 0 and 1, and buttons 2 and 4 use
		// AvatarSlotClickListener with 0 and 1. Proceed uses AvatarClickListener with 2.
		avatar1Button.setOnClickListener(new AvatarClickListener(this, 0));
		avatar2Button.setOnClickListener(new AvatarSlotClickListener(this, 0));
		avatar3Button.setOnClickListener(new AvatarClickListener(this, 1));
		avatar4Button.setOnClickListener(new AvatarSlotClickListener(this, 1));
		proceedButton.setOnClickListener(new AvatarClickListener(this, 2));

		// A missing extra means false: proceed keeps its layout visibility and nothing is
		// highlighted.
		isUpdate = getIntent().getBooleanExtra("isUpdate", false);
		selectedAvatar = gameState.userProfile.avatar;

		if(isUpdate) {
			proceedButton.setVisibility(View.VISIBLE);
			// Only values 1 to 4 get the green background; 0 or any other value highlights
			// nothing.
			if(selectedAvatar == 1) {
				avatar1Button.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
			}
			else if(selectedAvatar == 2) {
				avatar2Button.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
			}
			else if(selectedAvatar == 3) {
				avatar3Button.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
			}
			else if(selectedAvatar == 4) {
				avatar4Button.setBackgroundColor(Color.parseColor(getString(R.color.olico_green)));
			}
		}
	}
}
