/*
 * Shows the outcome of an offline challenge round. It reads the round time from the launching
 * intent, rewinds the shared background track (replaying it only if sound is on) and frees the
 * game screen's static answer sounds. When the time ties or beats the stored best, it saves the
 * new best through TmtDatabaseHelper and AppState before filling the views, so the best line
 * already shows the updated value. Times are milliseconds, and -1 means the round ran out of time.
 */
package com.syvilio.olicomaths.ui.challenge;

import model.UserProfile;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import app.challenge.ResultOfflineClickListener;

import app.store.TmtDatabaseHelper;

public class ChallengeResultOfflineActivity extends AppCompatActivity {

    /**
     * A bestResult of 0 is treated like -1: no best time stored yet, so any finished time replaces
     * it.
     */
    private static final int UNSET_TIME = 0;

    public Button menuButton;

    public TextView resultTextView;

    public TextView resultBestView;

    public TextView resultCommentView;

    /**
     * Milliseconds taken in the round; -1 when time ran out or the intent carries no "timeTaken"
     * extra.
     */
    public int timeTaken;

    public UserProfile user;
    public final TmtDatabaseHelper scoreUpdater = new TmtDatabaseHelper(this);
    public AppState userSession;

    /**
     * Back opens ChallengeMainActivity and finishes this screen, so it leaves the back stack
     * instead of leading back to the finished game.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(ChallengeResultOfflineActivity.this, ChallengeMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_result_offline);
        userSession = AppState.instance;
        MediaPlayer mediaPlayer = LandingActivity.backgroundMusic;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.setLooping(false);
            // The track restarts from its beginning and plays once, and only when the stored sound
            // setting is on.
            if (scoreUpdater.hasSoundActive()) {
                mediaPlayer.start();
            }
        }
        // Frees the answer sounds that ChallengeGameActivity keeps in static fields.
        ChallengeGameActivity.rightAnswerSound.release();
        ChallengeGameActivity.wrongAnswerSound.release();
        Intent challengePageIntent = getIntent();
        timeTaken = challengePageIntent.getIntExtra("timeTaken", -1);
        user = userSession.user;
        menuButton = findViewById(R.id.menu_button);
        resultTextView = findViewById(R.id.result_text_view);
        resultBestView = findViewById(R.id.result_best_text_view);
        resultCommentView = findViewById(R.id.result_comment_text_view);
        Button playNowButton = findViewById(R.id.play_now_button);
        menuButton.setOnClickListener(new ResultOfflineClickListener(this, 0));
        playNowButton.setOnClickListener(new ResultOfflineClickListener(this, 1));
        // The best time is recorded only when neither status is "open"; otherwise the best line
        // is hidden below.
        if (!user.name.equals("open") && !user.surname.equals("open")) {
            // The ">=" lets an equal time rewrite the best too; e.g. with best 50000, a time of
            // 42000 saves 42000 while 53000 leaves 50000.
            if (timeTaken != -1 && (user.bestResult == UNSET_TIME ||
                    user.bestResult == -1 ||
                    user.bestResult >= timeTaken)) {
                user.bestResult = timeTaken;
                scoreUpdater.updateUser(user);
                userSession.user = user;
            }
        }
        resultTextView.setAllCaps(false);
        // Example: 42350 ms shows "Your result is: 42.35s", while -1 shows the time_up string.
        resultTextView.setText(timeTaken == -1 ? getString(R.string.time_up) : "Your result is: " + (double) timeTaken / 1000 + "s");
        resultBestView.setAllCaps(false);
        resultBestView.setText("Your Best Result is: " + (double) user.bestResult / 1000 + "s");
        // Bands are inclusive: up to 45000 gets gold, 45001 to 75000 silver, up to 120000 bronze,
        // and anything slower (or -1) gets none.
        if (timeTaken == -1) {
            resultCommentView.setText(R.string.section_c_result_none);
        } else if (timeTaken <= 45000) {
            resultCommentView.setText(R.string.section_c_result_gold);
        } else if (timeTaken <= 75000) {
            resultCommentView.setText(R.string.section_c_result_silver);
        } else if (timeTaken <= 120000) {
            resultCommentView.setText(R.string.section_c_result_bronze);
        } else {
            resultCommentView.setText(R.string.section_c_result_none);
        }
        if (user.name.equals("open") || user.surname.equals("open")) {
            resultBestView.setVisibility(View.GONE);
        }
    }
}
