/*
 * Shows and records the result of a multiplication level run. onCreate rewinds the background
 * music and releases the game screen's sound players. It then scores the first half of the
 * questions as Part A and the rest as Part B through countMatches. In timed mode a run that passes
 * on correctCounter marks the level completed and can open the next level, and the AppState
 * profile is saved to the local database. Avatar milestones may then call showAvatarUpgradeDialog,
 * and when online the result is posted through the shared request queue while a progress bar
 * spins.
 */
package com.syvilio.olicomaths.ui.multiplication;

import model.BaseLevel;
import model.Question;
import model.UserProfile;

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

import app.ui.widgets.DialogClickListener;

import androidx.core.content.ContextCompat;

import app.multiplication.levelnav.LevelClickListener;
import app.multiplication.levelnav.ResultProgressCallback;

import core.AppState;
import core.RequestManager;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.shared.GameActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.listeners.ActivityRequest;

import app.store.TmtDatabaseHelper;

import java.util.ArrayList;

public class MultiplicationResultActivity extends AppCompatActivity {
    /**
     * Serves both as the music seek position and as the fallback when the correctCounter extra is
     * absent, so a missing count reads as zero correct.
     */
    private static final int DEFAULT_INDEX = 0;

    public TmtDatabaseHelper database;

    public UserProfile progress;
    public BaseLevel level;
    public AppState appState;

    public TextView resultText;
    public TextView partAText;
    public TextView partBText;
    public TextView levelCompleteText;

    public Button menuButton;
    public Button playNowButton;

    public double partBScore;
    public double partAScore;

    /**
     * Raw list taken from the intent, paired with level.questions by index; onCreate pads it so it
     * is never shorter than the question list.
     */
    public ArrayList userAnswers;

    /**
     * True only when the profile's level was already past this one before this run. It is set
     * before the pass logic raises multiplicationLevel, so passing the current level for the first
     * time leaves it false.
     */
    public boolean levelCompleted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        appState = AppState.instance;


        // Restart the background music without looping
        database = new TmtDatabaseHelper(this);
        // Rewinding first matters because start() resumes from the current position; with looping
        // off the track stops after one play.
        LandingActivity.backgroundMusic.seekTo(DEFAULT_INDEX);
        LandingActivity.backgroundMusic.setLooping(false);
        if (database.hasSoundActive()) {
            LandingActivity.backgroundMusic.start();
        }

        //link ui to fields
        partAText = findViewById(R.id.result_part_a_text_view);
        partBText = findViewById(R.id.result_part_b_text_view);
        resultText = findViewById(R.id.result_text_view);
        levelCompleteText = findViewById(R.id.level_complete_text_view);
        menuButton = findViewById(R.id.menu_button);
        playNowButton = findViewById(R.id.play_now_button);

        //kill sound players
        GameActivity.correctSound.release();
        // A released MediaPlayer cannot be played again, so the game screen has to build new players
        // before it next plays sounds.
        GameActivity.wrongSound.release();

        //retrieve userAnswers and current userProfile/ level details
        userAnswers = (ArrayList) getIntent().getSerializableExtra("userAnswers");
        progress = appState.user;
        level = appState.level;
        // pad unanswered questions with a value that never counts as correct
        if (userAnswers.size() != level.questions.size()) {
            // With 20 questions and 15 answers, indices 15 to 19 receive the filler, so both parts
            // are scored over full halves.
            for (int i = userAnswers.size(); i < level.questions.size(); i++) {
                userAnswers.add(0.1);
            }
        }
        //count up results and apply to partA and partB
        partAScore = countMatches(userAnswers, this.level.questions, 'A') * 100 / (this.level.questions.size() / 2);
        // Part B takes the remainder, so an odd count gives it the extra question: 11 questions
        // split 5 and 6, and 5 right of 6 gives 83.33...%.
        partBScore = countMatches(userAnswers, this.level.questions, 'B') * 100 / (this.level.questions.size() - this.level.questions.size() / 2);
        // A plain mean of the two percentages, so each part weighs the same even when B holds one
        // more question.
        double totalScore = (partAScore + partBScore) / 2;
        if (this.progress.practiceMode.equals("true")) {
            levelCompleteText.setText(R.string.result_practice_complete);
            resultText.setText("When ready, try with the timer on to progress to the next level");
        } else {
            if (totalScore >= 90.0) {
                resultText.setText("Well done, you scored " + totalScore + "%. Now that's how you Tango");
            } else {
                resultText.setText("You scored " + totalScore + "% but the more you practice, the better you Tango");
            }
        }
        partAText.setText("Part A: " + partAScore + "%");
        partBText.setText("Part B: " + partBScore + "%");

        //check if the user had already passed this level before
        if (this.progress.multiplicationLevel > this.level.levelNumber) {
            levelCompleted = true;
        }
        if (this.progress.practiceMode.equals("false")) {
            //store performance data and update app state with new user info
            boolean levelsNotPassed = this.getIntent().getIntExtra("correctCounter", DEFAULT_INDEX) < this.level.questions.size() - 2;
            if (!levelsNotPassed) {
                ArrayList results = progress.completedMultiplicationLevels;
                // A profile with no list gets a fresh one, and the contains check keeps each level
                // number in it once across repeated passes.
                if (results == null) {
                    results = new ArrayList<>();
                }
                if (!results.contains(level.levelNumber)) {
                    results.add(level.levelNumber);
                }
                progress.completedMultiplicationLevels = results;
                // A pass on the user's current level opens the next one, as in addition.
                if (progress.multiplicationLevel == level.levelNumber) progress.multiplicationLevel = level.levelNumber + 1;
            }
            // Saved for every timed run, passed or not.
            database.updateUser(progress);
            appState.user = progress;
        }

        //set onclick listeners for menu and 'play now/retry level'
        menuButton.setOnClickListener(new LevelClickListener(this, 0));
        if (levelCompleted) {
            playNowButton.setVisibility(View.INVISIBLE);
        } else {
            // Named "open" "open" profiles and practice runs hide the button, yet it still
            // receives its text and listener below.
            if ((progress.name.equals("open") && progress.surname.equals("open")) || progress.practiceMode.equals("true")) {
                playNowButton.setVisibility(View.INVISIBLE);
            }
            // Compared after any increment above. A failed timed run on level 3 leaves
            // multiplicationLevel at 3 and shows retry 3, while a first pass raises it to 4 and
            // shows advance with 4.
            if (level.levelNumber == progress.multiplicationLevel) {
                playNowButton.setText(new StringBuilder().append(this.getString(R.string.retry_level)).append(" ").append(this.level.levelNumber).toString());
            } else if (level.levelNumber < progress.multiplicationLevel) {
                playNowButton.setText(new StringBuilder().append(this.getString(R.string.advance_level)).append(" ").append(this.level.levelNumber + 1).toString());
            }
            playNowButton.setOnClickListener(new LevelClickListener(this, 1));
        }

        //unlock the avatar  and increase its level if the user has just finished a set of levels
        if (!progress.name.equals("open") && !progress.surname.equals("open")) {
            // Milestones fall every five levels from 6 to 31, and each also requires the previous
            // stage, so at most one stage is granted per result screen. Example:
            // multiplicationLevel 11 with stage 1 moves to stage 2 and shows the dialog.
            if (progress.multiplicationLevel == 6 && progress.multiplicationAvatarUpgrade == 0) {
                progress.multiplicationAvatarUpgrade = 1;
                showAvatarUpgradeDialog();
            } else if (progress.multiplicationLevel == 11 && progress.multiplicationAvatarUpgrade == 1) {
                progress.multiplicationAvatarUpgrade = 2;
                showAvatarUpgradeDialog();
            } else if (progress.multiplicationLevel == 16 && progress.multiplicationAvatarUpgrade == 2) {
                progress.multiplicationAvatarUpgrade = 3;
                showAvatarUpgradeDialog();
            } else if (progress.multiplicationLevel == 21 && progress.multiplicationAvatarUpgrade == 3) {
                progress.multiplicationAvatarUpgrade = 4;
                showAvatarUpgradeDialog();
            } else if (progress.multiplicationLevel == 26 && progress.multiplicationAvatarUpgrade == 4) {
                progress.multiplicationAvatarUpgrade = 5;
                showAvatarUpgradeDialog();
            } else if (progress.multiplicationLevel == 31 && progress.multiplicationAvatarUpgrade == 5) {
                progress.multiplicationAvatarUpgrade = 6;
                showAvatarUpgradeDialog();
            }
            database.updateUser(progress);
            appState.user = progress;
        }

        //send user results
        if (appState.online) {
            ProgressBar progressBar = findViewById(R.id.indeterminate_progress_bar);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
            progressBar.setVisibility(View.VISIBLE);
            Request progressRequest = new ActivityRequest(this, "https://learn.maths-app.example/oas_api/v1.0.0/tmt-progress/add/multiplication", new ResultProgressCallback(this, progressBar), new ResultProgressCallback(this, progressBar), 11);
            // A 120 000 ms timeout per attempt, with Volley's default retry count and backoff
            // multiplier.
            progressRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestManager.getInstance(this).add(progressRequest);
        }
    }

    /**
     * Reads progress.multiplicationAvatarUpgrade, so it has to run after that field is raised. A
     * value outside 1 to 6 leaves the layout's own image, and closing is left to the close
     * button's listener.
     */
    public final void showAvatarUpgradeDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_avatar_upgrade);
        dialog.setTitle("Avatar Upgrade!");

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (progress.multiplicationAvatarUpgrade == 1) {
            ImageView image = dialog.findViewById(R.id.upgradeImage);
            image.setImageResource(R.drawable.b_u_1);
        } else if (progress.multiplicationAvatarUpgrade == 2) {
            ImageView image = dialog.findViewById(R.id.upgradeImage);
            image.setImageResource(R.drawable.b_u_2);
        } else if (progress.multiplicationAvatarUpgrade == 3) {
            ImageView image = dialog.findViewById(R.id.upgradeImage);
            image.setImageResource(R.drawable.b_u_3);
        } else if (progress.multiplicationAvatarUpgrade == 4) {
            ImageView image = dialog.findViewById(R.id.upgradeImage);
            image.setImageResource(R.drawable.b_u_4);
        } else if (progress.multiplicationAvatarUpgrade == 5) {
            ImageView image = dialog.findViewById(R.id.upgradeImage);
            image.setImageResource(R.drawable.b_u_5);
        } else if (progress.multiplicationAvatarUpgrade == 6) {
            ImageView image = dialog.findViewById(R.id.upgradeImage);
            image.setImageResource(R.drawable.b_u_6);
        }

        Button closeButton = dialog.findViewById(R.id.close);
        closeButton.setEnabled(true);
        closeButton.setOnClickListener(new DialogClickListener(this, 12, dialog));

        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Back leads to the multiplication menu and finishes this screen so it is not kept beneath
        // the menu.
        Intent intent = new Intent(this, MultiplicationMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Counts positions where the user's answer equals the question's answer, by index. Part 'A'
     * scans [0, size/2) and part 'B' scans [size/2, size), while any other char returns 0.
     * userAnswers must be at least as long as correctAnswers. Matching uses the element's equals,
     * so a boxed value matches only one of the same type and value.
     */
    public static double countMatches(ArrayList userAnswers, ArrayList correctAnswers, char part) {
        double matches = 0;
        if (part == 'A') {
            for (int i = 0; i < correctAnswers.size() / 2; i++) {
                if (userAnswers.get(i).equals(((Question) correctAnswers.get(i)).answer)) {
                    matches++;
                }
            }
        } else if (part == 'B') {
            for (int i = correctAnswers.size() / 2; i < correctAnswers.size(); i++) {
                if (userAnswers.get(i).equals(((Question) correctAnswers.get(i)).answer)) {
                    matches++;
                }
            }
        }
        return matches;
    }
}
