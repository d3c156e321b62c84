/*
 * Shows the result screen after an addition round by grading the answers passed in the launching
 * intent against the current level's questions held in AppState. onCreate does all the work in a
 * fixed order. It restarts the shared background music and releases the game's sounds, pads and
 * scores the answers in two halves, and shows the messages. It then promotes the user when the
 * round counts, sets up the play button, awards avatar upgrades, saves the profile locally and,
 * when online, queues a progress request. showAvatarUpgrade reads userProgress, so each caller
 * sets the upgrade stage before calling it.
 */
package com.syvilio.olicomaths.ui.addition;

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

import androidx.core.content.ContextCompat;

import core.AppState;
import core.RequestManager;

import app.listeners.ActivityRequest;
import app.listeners.LevelButtonListener;
import app.listeners.ServerResponseHandler;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.shared.GameActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.ui.widgets.DialogClickListener;

import app.store.TmtDatabaseHelper;

public class AdditionResultActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView partATextView, partBTextView, resultTextView, levelCompleteTextView;
    /**
     * Raw list expected to hold Double values, index-aligned with exercise.questions; countCorrect
     * casts each element to Double.
     */
    public ArrayList userAnswers;
    public Button playNowButton, menuButton;
    public AppState appState;
    public BaseLevel exercise;
    public UserProfile userProgress;
    public double partAScore, partBScore;
    /**
     * Set only when the user's addition level was already past this level before this round, so a
     * promotion during this round does not set it.
     */
    public boolean levelsCleared = false;
    public TmtDatabaseHelper progressStore;

    // Part A covers the first half of the questions, part B the second half.
    public static double countCorrect(ArrayList answers, ArrayList questions, char part) {
        // Any part other than 'A' or 'B' skips both loops and returns 0. For part A the loop
        // reuses score as its index and counts into counter, which is copied back afterwards. The
        // answers list must be at least as long as questions, or get throws
        // IndexOutOfBoundsException, which is why onCreate pads it first.
        double score = 0.0D;
        int counter;
        if (part == 'A') {
            counter = 0;

            for(score = 0.0D; score < (double)(questions.size() / 2); ++score) {
                // Double.equals is true only when the question's answer is a Double of exactly the
                // same value.
                if (((Double)answers.get((int)score)).equals(((Question)questions.get((int)score)).answer)) {
                    ++counter;
                }
            }

            score = (double)counter;
        } else if (part == 'B') {
            // Part B starts at size / 2 with integer division, so with 9 questions it checks
            // indexes 4 to 8.
            for(counter = questions.size() / 2; counter < questions.size(); ++counter) {
                if (((Double)answers.get(counter)).equals(((Question)questions.get(counter)).answer)) {
                    ++score;
                }
            }
        }

        return score;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        this.appState = AppState.instance;
        this.progressStore = new TmtDatabaseHelper(this);
        // The player is static and created by LandingActivity; here it is rewound, set not to loop
        // and started only when sound is switched on.
        LandingActivity.backgroundMusic.seekTo(0);

        LandingActivity.backgroundMusic.setLooping(false);
        if (progressStore.hasSoundActive()) {
            LandingActivity.backgroundMusic.start();
        }

        this.partATextView = this.findViewById(R.id.result_part_a_text_view);
        this.partBTextView = this.findViewById(R.id.result_part_b_text_view);
        this.resultTextView = this.findViewById(R.id.result_text_view);
        this.levelCompleteTextView = this.findViewById(R.id.level_complete_text_view);
        this.menuButton = this.findViewById(R.id.menu_button);
        this.playNowButton = this.findViewById(R.id.play_now_button);
        GameActivity.correctSound.release();
        GameActivity.wrongSound.release();
        Intent intent = this.getIntent();
        // Precondition: the intent carries a "userAnswers" extra; without it this is null and the
        // size check below throws.
        this.userAnswers = (ArrayList)intent.getSerializableExtra("userAnswers");
        this.userProgress = this.appState.user;
        this.exercise = this.appState.level;
        // Unanswered questions are padded with a value that never matches an answer
        if (this.userAnswers.size() != this.exercise.questions.size()) {
            // For example, 10 questions and 7 answers add 0.1 at indexes 7, 8 and 9.
            for(int index = this.userAnswers.size(); index < this.exercise.questions.size(); ++index) {
                this.userAnswers.add(0.1);
            }
        }

        double correct = countCorrect(this.userAnswers, this.exercise.questions, 'A');
        double total = (double)(this.exercise.questions.size() / 2);
        // Each part is scored out of 100 against its own question count, so a half answered
        // fully correct gives 100. For example, with 10 questions, 5 right in A and 3 in B give
        // 100 and 60, an average of 80. With an odd count, B holds the extra question: 9
        // questions give A 4 and B 5. Zero questions give NaN.
        this.partAScore = 100.0D * correct / total;
        correct = countCorrect(this.userAnswers, this.exercise.questions, 'B');
        total = (double)(this.exercise.questions.size() - this.exercise.questions.size() / 2);
        this.partBScore = 100.0D * correct / total;
        // The plain mean of the two percentages weighs questions unevenly when the count is odd.
        // With 9 questions each A question is worth 25 points and each B question 20, so 3 right
        // in A and 4 in B give 75 and 80, an average of 77.5.
        double average = (this.partAScore + this.partBScore) / 2.0D;
        StringBuilder builder;
        String message;
        // practiceMode is a string; only "true" selects the practice message, and only "false"
        // lets the level and profile be saved below.
        if (this.userProgress.practiceMode.equals("true")) {
            this.levelCompleteTextView.setText(R.string.result_practice_complete);
            message = "When ready, try with the timer on to progress to the next level";
        } else {
            // The average is appended as a raw double, so it can read 77.5 or 66.66666666666667.
            if (average >= 90.0D) {
                builder = new StringBuilder();
                builder.append("Well done, you scored ");
                builder.append(average);
                builder.append("%. Now that's how you Tango");
            } else {
                builder = new StringBuilder();
                builder.append("You scored ");
                builder.append(average);
                builder.append("% but the more you practice, the better you Tango");
            }

            message = builder.toString();
        }

        this.resultTextView.setText(message);
        TextView textView = this.partATextView;
        builder = new StringBuilder();
        builder.append("Part A: ");
        builder.append(this.partAScore);
        builder.append("%");
        textView.setText(builder.toString());
        textView = this.partBTextView;
        builder = new StringBuilder();
        builder.append("Part B: ");
        builder.append(this.partBScore);
        builder.append("%");
        textView.setText(builder.toString());
        // Checked before the promotion below, so it reflects progress from earlier rounds only.
        if (this.userProgress.additionLevel > this.exercise.levelNumber) {
            this.levelsCleared = true;
        }

        if (this.userProgress.practiceMode.equals("false")) {
            // The count defaults to 0 when missing. Promotion allows at most two wrong answers: 10
            // questions need 8 correct. It also requires playing the user's current level, so
            // replaying an earlier level never changes additionLevel.
            int correctCounter = this.getIntent().getIntExtra("correctCounter", 0);
            if (this.userProgress.additionLevel == this.exercise.levelNumber && correctCounter >= this.exercise.questions.size() - 2) {
                this.userProgress.additionLevel = this.exercise.levelNumber + 1;
            }

            this.progressStore.updateUser(this.userProgress);
            this.appState.user = this.userProgress;
        }

        this.menuButton.setOnClickListener(new LevelButtonListener(this, 0));
        if (this.levelsCleared) {
            // An already-cleared level hides the play button and gives it no click listener.
            this.playNowButton.setVisibility(View.INVISIBLE);
        } else {
            // The guest profile and practice mode hide the button, but its label and listener are
            // still set below.
            if (this.userProgress.name.equals("open") && this.userProgress.surname.equals("open") || this.userProgress.practiceMode.equals("true")) {
                this.playNowButton.setVisibility(View.INVISIBLE);
            }

            // With levelsCleared false, a level equal to additionLevel means no promotion
            // happened, so the label offers a retry. A smaller level means the user was promoted
            // this round, so the label names the next level.
            if (this.exercise.levelNumber == this.userProgress.additionLevel) {
                textView = this.playNowButton;
                builder = new StringBuilder();
                builder.append(this.getString(R.string.retry_level));
                builder.append(" ");
                builder.append(this.exercise.levelNumber);
                textView.setText(builder.toString());
            } else if (this.exercise.levelNumber < this.userProgress.additionLevel) {
                textView = this.playNowButton;
                builder = new StringBuilder();
                builder.append(this.getString(R.string.advance_level));
                builder.append(" ");
                builder.append(this.exercise.levelNumber + 1);
                textView.setText(builder.toString());
            }

            this.playNowButton.setOnClickListener(new LevelButtonListener(this, 1));
        }

        // Upgrades go to named users only, at levels 6, 11, 16 and 21, and each needs the previous
        // stage, so at most one is awarded per result screen. A user whose level is not exactly a
        // milestone value gets none.
        if (!this.userProgress.name.equals("open") && !this.userProgress.surname.equals("open")) {
            if (this.userProgress.additionLevel == 6 && this.userProgress.additionAvatarUpgrade == 0) {
                this.userProgress.additionAvatarUpgrade = 1;
                this.showAvatarUpgrade();
            } else if (this.userProgress.additionLevel == 11 && this.userProgress.additionAvatarUpgrade == 1) {
                this.userProgress.additionAvatarUpgrade = 2;
                this.showAvatarUpgrade();
            } else if (this.userProgress.additionLevel == 16 && this.userProgress.additionAvatarUpgrade == 2) {
                this.userProgress.additionAvatarUpgrade = 3;
                this.showAvatarUpgrade();
            } else if (this.userProgress.additionLevel == 21 && this.userProgress.additionAvatarUpgrade == 3) {
                this.userProgress.additionAvatarUpgrade = 4;
                this.showAvatarUpgrade();
            }

            // Saves a second time so the upgrade stage set above persists; the guest profile is
            // saved only in the non-practice branch.
            this.progressStore.updateUser(this.userProgress);
            this.appState.user = this.userProgress;
        }

        if (this.appState.online) {
            final ProgressBar progressBar = this.findViewById(R.id.indeterminate_progress_bar);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
            progressBar.setVisibility(View.VISIBLE);
            // The same handler type, sharing the progress bar, serves both the success and the
            // error callback.
            Request listener = new ActivityRequest(this, "https://api.example/oas_api/v1.0.0/user/update-tmt-progress", new ServerResponseHandler(this, progressBar), new ServerResponseHandler(this, progressBar), 1);
            // 120000 ms is a two-minute timeout, with Volley's default retry count and backoff.
            listener.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestManager.getInstance(this).add(listener);
        }
    }

    /**
     * Picks the image for additionAvatarUpgrade 1 to 4. Any other value leaves the layout's own image.
     */
    public final void showAvatarUpgrade() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_avatar_upgrade);
        // A transparent window background lets only the dialog layout's own shapes show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("Avatar Upgrade!");
        if (this.userProgress.additionAvatarUpgrade == 1) {
            ((ImageView)dialog.findViewById(com.syvilio.olicomaths.R.id.upgradeImage)).setImageResource(R.drawable.a_u_1);
        } else if (this.userProgress.additionAvatarUpgrade == 2) {
            ((ImageView)dialog.findViewById(com.syvilio.olicomaths.R.id.upgradeImage)).setImageResource(R.drawable.a_u_2);
        } else if (this.userProgress.additionAvatarUpgrade == 3) {
            ((ImageView)dialog.findViewById(com.syvilio.olicomaths.R.id.upgradeImage)).setImageResource(R.drawable.a_u_3);
        } else if (this.userProgress.additionAvatarUpgrade == 4) {
            ((ImageView)dialog.findViewById(com.syvilio.olicomaths.R.id.upgradeImage)).setImageResource(R.drawable.a_u_4);
        }

        Button closeButton = dialog.findViewById(R.id.close);
        closeButton.setEnabled(true);
        closeButton.setOnClickListener(new DialogClickListener(this, 4, dialog));
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Back opens AdditionMainActivity and finishes this screen, instead of returning to the
        // game beneath it.
        this.startActivity(new Intent(this, AdditionMainActivity.class));
        this.finish();
    }
}
