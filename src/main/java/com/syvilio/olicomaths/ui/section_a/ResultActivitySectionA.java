/*
 * Shows the result of a finished section A level and records the player's progress. onCreate reads
 * the answers from the intent and the level and profile from the shared SessionState. It pads
 * missing answers and scores each half of the question list with countCorrectAnswers. Outside
 * practice mode it may advance levelA and save the profile. It may then raise upgradeA, show the
 * avatar dialog and save again. When the session is online it also queues a progress request on
 * RequestManager behind a visible progress bar.
 */
package com.syvilio.olicomaths.ui.section_a;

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

import actions.MenuClickListener;
import actions.ProgressRequest;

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

public class ResultActivitySectionA extends j_2 {

	public TextView partATextView, partBTextView, resultTextView, levelCompleteTextView;
	public Button menuButton, playNowButton;
	/**
	 * Each part is scored as a percentage of that part's own question count, not of the whole
	 * level.
	 */
	public double partAPercent, partBPercent;
	public ArrayList<Double> userAnswers;
	public UserProfile progress;
	public LevelInfo levelInfo;
	/**
	 * True when levelA was already past this level before this result was applied; it hides the
	 * play button.
	 */
	public boolean isComplete = false;
	public static final int NO_SCORE = 0;
	public SaveManager saveManager;
	public SessionState gameState;

	/**
	 * The steps run in a fixed order: music and views, then scoring, then the progress save, then
	 * the upgrade check, then the network request. Later steps read profile fields that earlier
	 * steps change.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		gameState = SessionState.instance;
		saveManager = new SaveManager(this);

		// Rewinds the shared landing player and plays it once, but only when music is enabled in
		// the saved settings.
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

		// Releases the game screen's static players; a released player cannot be played again and
		// must be recreated before the game screen uses it.
		GameActivity.musicPlayer.release();
		GameActivity.effectPlayer.release();

		// Answer i is matched against question i, so this list must keep the question order.
		userAnswers = (ArrayList<Double>) getIntent().getSerializableExtra
				("userAnswers");
		progress = gameState.userProfile;
		levelInfo = gameState.levelInfo;

		// Fill unanswered questions with a placeholder answer
		if(userAnswers.size() != levelInfo.questions.size()) {
			// Padding lets countCorrectAnswers read every index up to questions.size() - 1. With
			// 10 questions and 7 answers, indices 7 to 9 get 0.1 and count as wrong unless a
			// question's answer equals 0.1.
			for(int j = userAnswers.size(); j < levelInfo.questions.size(); j++) {
				userAnswers.add(0.1);
			}
		}

		// countCorrectAnswers returns a double, so this is not integer division. Each part is
		// scored against its own count: 4 right in part A out of 5 gives 4 * 100 / 5 = 80. With
		// an odd count, part B holds the extra question. No questions gives NaN.
		partAPercent = countCorrectAnswers(userAnswers, levelInfo.questions, 'A') * 100.0 /
				(levelInfo.questions.size() / 2);
		partBPercent = countCorrectAnswers(userAnswers, levelInfo.questions, 'B') * 100.0 /
				(levelInfo.questions.size() - levelInfo.questions.size() / 2);

		// With an even count this equals the overall percentage correct, e.g. 80 and 60 average to 70.
		double averageScore = (partAPercent + partBPercent) / 2.0;
		// practiceMode is a string, and only "true" selects the practice text; the part scores
		// below are still shown.
		if(progress.practiceMode.equals("true")) {
			levelCompleteTextView.setText(R.string.result_practice_complete);
			resultTextView.setText("When ready, try with the timer on to progress to the next level");
		}
		else if(averageScore >= 90.0) {
			// Scores print as raw doubles, so 70 shows as 70.0 and two thirds shows as
			// 66.66666666666667.
			resultTextView.setText("Well done, you scored " + averageScore +
					"%. Now that's how you Tango");
		}
		else {
			resultTextView.setText("You scored " + averageScore
					+ "% but the more you practice, the better you Tango");
		}
		partATextView.setText("Part A: " + partAPercent + "%");
		partBTextView.setText("Part B: " + partBPercent + "%");

		// This is checked before the advance below. Passing the current frontier level therefore
		// leaves isComplete false, and the button then offers the next level.
		if(progress.levelA > levelInfo.levelNumber) {
			isComplete = true;
		}

		// Only "false" updates progress; any other value, including "true", skips both the advance
		// and this save.
		if(progress.practiceMode.equals("false")) {
			// The pass count comes from the intent, not from the scoring above, and defaults to 0
			// when the extra is missing.
			int correctCounter = getIntent().getIntExtra("correctCounter", 0);
			// The level is passed with at most two wrong answers: with 10 questions, 8 correct
			// moves levelA from N to N + 1. Replaying an earlier level leaves levelA unchanged.
			if(progress.levelA == levelInfo.levelNumber && correctCounter >= (levelInfo.questions.size() - 2)) {
				progress.levelA = levelInfo.levelNumber + 1;
			}
			// Saves even when no advance happened, then points the session at this same profile.
			saveManager.saveProfile(progress);
			gameState.userProfile = progress;
		}

		// Listener codes 0 and 1 tell the menu and play buttons apart.
		menuButton.setOnClickListener(new MenuClickListener(this, 0));
		if(isComplete) {
			playNowButton.setVisibility(View.INVISIBLE);
		}
		else {
			// The button is hidden when both section statuses are "open" or in practice mode, but
			// its text and listener are still set below.
			if((progress.levelStatusA.equals("open") && progress.levelStatusB.equals("open"))
					|| progress.practiceMode.equals("true")) {
				playNowButton.setVisibility(View.INVISIBLE);
			}

			// Equal means the level was not passed, so the button retries it. Less means the level
			// was just or already passed, so it offers levelNumber + 1.
			if(levelInfo.levelNumber == progress.levelA) {
				playNowButton.setText(getString(R.string.retry_level) + " " + levelInfo.levelNumber);
			}
			else if(levelInfo.levelNumber < progress.levelA) {
				playNowButton.setText(getString(R.string.advance_level) + " " + (levelInfo.levelNumber + 1));
			}
			playNowButton.setOnClickListener(new MenuClickListener(this, 1));
		}

		// Upgrades are checked only when neither status is "open". Each tier needs the one before
		// it, and the else-if chain grants at most one per result: level 6 with tier 0 gives 1,
		// then 11 gives 2, 16 gives 3 and 22 gives 4.
		if(!progress.levelStatusA.equals("open") && !progress.levelStatusB.equals("open")) {
			if (progress.levelA == 6 && progress.upgradeA == 0) {
				progress.upgradeA = 1;
				// upgradeA is set before the call because the dialog picks its image from it.
				showAvatarUpgradeDialog();
			} else if (progress.levelA == 11 && progress.upgradeA == 1) {
				progress.upgradeA = 2;
				showAvatarUpgradeDialog();
			} else if (progress.levelA == 16 && progress.upgradeA == 2) {
				progress.upgradeA = 3;
				showAvatarUpgradeDialog();
			} else if (progress.levelA == 22 && progress.upgradeA == 3) {
				progress.upgradeA = 4;
				showAvatarUpgradeDialog();
			}
			// The profile is saved here whether or not a tier was granted.
			saveManager.saveProfile(progress);
			gameState.userProfile = progress;
		}

		// Runs only when the session is online; both listeners get the progress bar and the same
		// code 6.
		if(gameState.online) {
			final ProgressBar progressBar = (ProgressBar) findViewById(R.id.indeterminate_progress_bar);
			progressBar.getIndeterminateDrawable().setColorFilter(c0.a_2.b(getApplicationContext(),
							R.color.olico_yellow),
					PorterDuff.Mode.SRC_IN);
			progressBar.setVisibility(View.VISIBLE);
			m_2 putRequest = new ProgressRequest(this, new ProgressResponseListener(this, progressBar, 6),
					new ProgressErrorListener(this, progressBar, 6));
			putRequest.m = new q_2(120000);
			RequestManager.getInstance(this).add(putRequest);
		}
	}

	/**
	 * Counts equal pairs of answer i and question i's answer. 'A' scans indices 0 to n/2 - 1 and
	 * 'B' scans n/2 to n - 1, so with 5 questions A checks 0 and 1 and B checks 2 to 4. Any other
	 * char returns 0. userAnswers must hold at least n entries.
	 */
	public final double countCorrectAnswers(ArrayList<Double> userAnswers,
									   ArrayList<Question> questions, char sectionA) {
		int correctCounter = 0;

		if(sectionA == 'A') {
			for (int i = 0; i < questions.size() / 2; i++) {
				if(userAnswers.get(i).equals(questions.get(i).answer)) {
					correctCounter += 1;
				}
			}
		}
		else if(sectionA == 'B') {
			for(int i = questions.size() / 2; i < questions.size(); i++) {
				if(userAnswers.get(i).equals(questions.get(i).answer)) {
					correctCounter += 1;
				}
			}
		}
		return correctCounter;
	}

	/**
	 * Builds a dialog with no title and a transparent background, then shows the image for the
	 * current upgradeA.
	 */
	public final void showAvatarUpgradeDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_avatar_upgrade);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setTitle("Avatar Upgrade!");

		// Only tiers 1 to 4 set an image; any other value leaves the image view as the layout
		// defines it.
		if(progress.upgradeA == 1) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.a_u_1);
		}
		else if(progress.upgradeA == 2) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.a_u_2);
		}
		else if(progress.upgradeA == 3) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.a_u_3);
		}
		else if(progress.upgradeA == 4) {
			((ImageView) dialog.findViewById(R.id.upgradeImage)).setImageResource(R.drawable.a_u_4);
		}
		Button button = (Button) dialog.findViewById(R.id.close);
		button.setEnabled(true);
		// The close listener receives the dialog itself along with code 6.
		button.setOnClickListener(new ActivityViewClickListener(this, dialog, 6));
		dialog.show();
	}

	/**
	 * Back always opens the section A main screen and finishes this one, so the result screen is
	 * not left on the back stack.
	 */
	@Override
	public final void onBackPressed() {
		startActivity(new Intent(this, MainActivitySectionA.class));
		finish();
	}
}
