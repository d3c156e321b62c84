/*
 * Shows the result of a finished section B level and records the player's progress. onCreate pulls
 * the answers from the intent and the level and profile from SessionState. It pads unanswered
 * slots and scores both halves with countCorrectAnswers. Outside practice mode it may move levelB
 * forward and save. It may then grant one of six avatar tiers through upgradeB with a dialog,
 * saving the profile again. An online session also sends a request built by ResultRetryListener,
 * with a progress bar shown while it runs.
 */
package com.syvilio.olicomaths.ui.section_b;

import callbacks.ProgressErrorListener;
import callbacks.ProgressResponseListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.shared.GameActivity;

import events.ResultClickListener;
import events.ResultRetryListener;

import f.j_2;

import java.util.ArrayList;

import l0.q_2;

import p1.m_2;

import listeners.ActivityViewClickListener;

import storage.SaveManager;

import model.LevelInfo;
import model.Question;
import model.UserProfile;

import session.RequestManager;
import session.SessionState;

public class ResultActivitySectionB extends j_2 {

	public TextView partATextView, partBTextView, resultTextView, levelCompleteTextView;
	public Button menuButton, playNowButton;
	/**
	 * Each part is a percentage of that part's own count, so the two can differ when the count is
	 * odd.
	 */
	public double partAPercent, partBPercent;
	public ArrayList<Double> userAnswers;
	public UserProfile progress;
	public LevelInfo levelInfo;
	/**
	 * Set only when levelB had already moved past this level before this result; it hides the play
	 * button.
	 */
	public boolean isComplete = false;
	public static final int NO_SCORE = 0;
	public SaveManager saveManager;
	public SessionState gameState;

	/**
	 * Order matters: scoring needs the padded answers, and the upgrade check reads the levelB
	 * value set by the advance step.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		gameState = SessionState.instance;
		saveManager = new SaveManager(this);


		// The landing player is rewound and set to play once; it starts only if music is enabled.
		LandingActivity.mediaPlayer.seekTo(0);
		LandingActivity.mediaPlayer.setLooping(false);
		if(saveManager.isMusicEnabled()) {
			LandingActivity.mediaPlayer.start();
		}

		partATextView = (TextView) findViewById(R.id.result_part_a_text_view);
		partBTextView = (TextView) findViewById(R.id.result_part_b_text_view);
		resultTextView = (TextView) findViewById(R.id.result_text_view);
		levelCompleteTextView = (TextView) findViewById(R.id.level_complete_text_view);
		menuButton = (Button) findViewById(R.id.menu_button);
		playNowButton = (Button) findViewById(R.id.play_now_button);

		// Releases the game screen's static players; they cannot be played again until recreated.
		GameActivity.musicPlayer.release();
		GameActivity.effectPlayer.release();

		// Entries line up with levelInfo.questions by index.
		userAnswers = (ArrayList<Double>) getIntent().getSerializableExtra("userAnswers");
		progress = gameState.userProfile;
		levelInfo = gameState.levelInfo;

		// Fill unanswered questions with a placeholder answer
		if(userAnswers.size() != levelInfo.questions.size()) {
			// Appends 0.1 for each missing answer so every question index can be read. With 8
			// questions and 5 answers, three entries are added and count as wrong unless an answer
			// is 0.1.
			for(int j = userAnswers.size(); j < levelInfo.questions.size(); j++) {
				userAnswers.add(0.1);
			}
		}

		// The double return avoids integer division. Each part is scored against its own count:
		// 3 right out of 5 gives 60. An odd count puts the extra question in part B, and no
		// questions gives NaN.
		partAPercent = countCorrectAnswers(userAnswers, levelInfo.questions, 'A') * 100.0 /
				(levelInfo.questions.size() / 2);
		partBPercent = countCorrectAnswers(userAnswers, levelInfo.questions, 'B') * 100.0 /
				(levelInfo.questions.size() - levelInfo.questions.size() / 2);

		// With an even count this equals the overall percentage correct, e.g. 60 and 100 average to 80.
		double averageScore = (partAPercent + partBPercent) / 2.0;
		// practiceMode is compared as a string; only "true" shows the practice text in place of
		// the score message.
		if(progress.practiceMode.equals("true")) {
			levelCompleteTextView.setText(R.string.result_practice_complete);
			resultTextView.setText("When ready, try with the timer on to progress to the next level");
		}
		else if(averageScore >= 90.0) {
			// The score prints as a raw double, for example 80.0 or 83.33333333333333.
			resultTextView.setText("Well done, you scored " + averageScore +
					"%. Now that's how you Tango");
		}
		else {
			resultTextView.setText("You scored " + averageScore + "% but the more you practice," +
					" the better you Tango");
		}
		partATextView.setText("Part A: " + partAPercent + "%");
		partBTextView.setText("Part B: " + partBPercent + "%");


		// Evaluated before any advance, so a freshly passed frontier level still shows the play
		// button.
		if(progress.levelB > levelInfo.levelNumber) {
			isComplete = true;
		}

		// Any practiceMode other than "false" skips the advance and the save.
		if(progress.practiceMode.equals("false")) {
			// Read from the intent with a default of 0, independent of the score computed above.
			int correctCounter = getIntent().getIntExtra("correctCounter", 0);
			// At most two wrong answers are allowed: 12 questions need 10 correct. Only the
			// frontier level, where levelB equals the level number, can advance.
			if(progress.levelB == levelInfo.levelNumber && correctCounter >= (levelInfo.questions.size() - 2)) {
				progress.levelB = levelInfo.levelNumber + 1;
			}
			// The save runs whether or not levelB changed.
			saveManager.saveProfile(progress);
			gameState.userProfile = progress;
		}

		// Codes 0 and 1 separate the menu action from the play action.
		menuButton.setOnClickListener(new ResultClickListener(this, 0));
		if(isComplete) {
			playNowButton.setVisibility(View.INVISIBLE);
		}
		else {
			// The button is hidden when both statuses are "open" or in practice mode, yet its text
			// and listener are still set.
			if((progress.levelStatusA.equals("open") && progress.levelStatusB.equals("open"))
					|| progress.practiceMode.equals("true")) {
				playNowButton.setVisibility(View.INVISIBLE);
			}
			// Equal means the level was not passed, so the button retries it. Lower means it was
			// passed, so it names the next level.
			if(levelInfo.levelNumber == progress.levelB) {
				playNowButton.setText(getString(R.string.retry_level) + " " + levelInfo.levelNumber);
			}
			else if(levelInfo.levelNumber < progress.levelB) {
				playNowButton.setText(getString(R.string.advance_level) + " " + (levelInfo.levelNumber + 1));
			}
			playNowButton.setOnClickListener(new ResultClickListener(this, 1));		}

		// Needs both statuses other than "open". Tiers go one step at a time, at most one per
		// result: levels 6, 11, 16, 21, 26 and 31 lift upgradeB from 0 to 1, 1 to 2, and so on up
		// to 6.
		if(!progress.levelStatusA.equals("open") && !progress.levelStatusB.equals("open")) {
			if (progress.levelB == 6 && progress.upgradeB == 0) {
				progress.upgradeB = 1;
				// upgradeB must change first because showAvatarUpgradeDialog chooses its image
				// from it.
				showAvatarUpgradeDialog();
			} else if (progress.levelB == 11 && progress.upgradeB == 1) {
				progress.upgradeB = 2;
				showAvatarUpgradeDialog();
			} else if (progress.levelB == 16 && progress.upgradeB == 2) {
				progress.upgradeB = 3;
				showAvatarUpgradeDialog();
			} else if (progress.levelB == 21 && progress.upgradeB == 3) {
				progress.upgradeB = 4;
				showAvatarUpgradeDialog();
			} else if (progress.levelB == 26 && progress.upgradeB == 4) {
				progress.upgradeB = 5;
				showAvatarUpgradeDialog();
			} else if (progress.levelB == 31 && progress.upgradeB == 5) {
				progress.upgradeB = 6;
				showAvatarUpgradeDialog();
			}
			// Saved even when no tier was granted.
			saveManager.saveProfile(progress);
			gameState.userProfile = progress;
		}

		// Only for an online session; both callbacks share the progress bar and code 8.
		if(gameState.online) {
			final ProgressBar progressBar = (ProgressBar) findViewById(R.id.indeterminate_progress_bar);
			progressBar.getIndeterminateDrawable().setColorFilter(c0.a_2.b(getApplicationContext(),
					R.color.olico_yellow),
					PorterDuff.Mode.SRC_IN);
			progressBar.setVisibility(View.VISIBLE);
			m_2 putRequest = new ResultRetryListener(this, new ProgressErrorListener(this, progressBar, 8),
					new ProgressResponseListener(this, progressBar, 8));
			putRequest.m = new q_2(120000);
			RequestManager.getInstance(this).add(putRequest);
		}
	}

	/**
	 * Matches each answer to its question with equals. 'A' covers indices 0 to n/2 - 1 and 'B'
	 * covers n/2 to n - 1, so 7 questions split as 0 to 2 and 3 to 6. Other chars give 0.
	 * userAnswers needs at least n entries.
	 */
	public final double countCorrectAnswers(ArrayList<Double> userAnswers,
									   ArrayList<Question> questions, char sectionB) {
		int correctCounter = 0;

		if(sectionB == 'A') {
			for (int i = 0; i < questions.size() / 2; i++) {
				if(userAnswers.get(i).equals(questions.get(i).answer)) {
					correctCounter += 1;
				}
			}
		}
		else if(sectionB == 'B') {
			for(int i = questions.size() / 2; i < questions.size(); i++) {
				if(userAnswers.get(i).equals(questions.get(i).answer)) {
					correctCounter += 1;
				}
			}
		}
		return correctCounter;
	}

	/**
	 * Shows a dialog with no title and a transparent background, with the image for the current
	 * upgradeB.
	 */
	public final void showAvatarUpgradeDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_avatar_upgrade);
		dialog.setTitle("Avatar Upgrade!");
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// Tiers 1 to 6 each map to one image; any other value sets none.
		if(progress.upgradeB == 1) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.b_u_1);
		}
		else if(progress.upgradeB == 2) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.b_u_2);
		}
		else if(progress.upgradeB == 3) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.b_u_3);
		}
		else if(progress.upgradeB == 4) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.b_u_4);
		}
		else if(progress.upgradeB == 5) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.b_u_5);
		}
		else if(progress.upgradeB == 6) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.b_u_6);
		}
		Button button = (Button) dialog.findViewById(R.id.close);
		button.setEnabled(true);
		// The close listener gets the dialog and code 9.
		button.setOnClickListener(new ActivityViewClickListener(this, dialog, 9));
		dialog.show();
	}

	/**
	 * Back always goes to the section B main screen and finishes this result screen.
	 */
	@Override
	public final void onBackPressed() {
		startActivity(new Intent(this, MainActivitySectionB.class));
		finish();
	}
}
