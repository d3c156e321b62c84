/*
 * Shows the outcome of an online challenge round and syncs it with the server. Like the offline
 * screen, it rewinds the background track, frees the game's answer sounds and saves a new best
 * locally. It then queues exactly one network request: the result upload when a time was recorded,
 * or the leaderboard fetch when the round ran out (-1). The leaderboard request is built either
 * way and kept in leaderboardRequest so the upload's callback can send it later. updateResultViews
 * turns latestResult, leaderboardRank and user.bestResult into text, and can run again once the
 * rank is known.
 */
package com.syvilio.olicomaths.ui.challenge;

import model.UserProfile;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import core.AppState;
import core.RequestManager;

import app.listeners.ActivityRequest;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import app.challenge.ChallengeResultOnlineCallback;
import app.challenge.ResultOnlineClickListener;
import challenge.LeaderboardListener;

import app.store.TmtDatabaseHelper;

import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import com.android.volley.DefaultRetryPolicy;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ChallengeResultOnlineActivity extends AppCompatActivity {
    /**
     * A stored bestResult of 0, like -1, means no best yet, so any finished time replaces it.
     */
    public static final int UNSET_TIME = 0;

    public Button menuButton;

    public TextView resultTextView;

    public TextView bestResultView;

    public TextView commentView;

    public Button viewLeaderboardButton;

    public Button playNowButton;

    public ArrayList leaderboardItems;

    public ExpandableLayout leaderboardLayout;

    public ListView leaderboardListView;

    public ProgressBar progressBar;

    /**
     * Round time in milliseconds from the "timeTaken" extra; -1 when time ran out or the extra is
     * missing.
     */
    public int latestResult;

    public UserProfile user;

    /**
     * Leaderboard position shown in the comment for times of 30 s or less; onCreate never sets it,
     * so it is 0 when updateResultViews first runs.
     */
    public int leaderboardRank;

    public final TmtDatabaseHelper scoreUpdater = new TmtDatabaseHelper(this);

    public float displayDensity;

    public AppState appState;

    public JsonArrayRequest leaderboardRequest;

    /**
     * Back opens ChallengeMainActivity and finishes this screen, so it leaves the back stack
     * instead of leading back to the finished game.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(ChallengeResultOnlineActivity.this, ChallengeMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_result);
        appState = AppState.instance;
        // Below API 21, replaces the default HttpsURLConnection socket factory with one from a
        // fresh "TLSv1.2" context. Any failure leaves the default in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            } catch (Exception ignored) {
            }
        }
        MediaPlayer mediaPlayer = LandingActivity.backgroundMusic;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.setLooping(false);
            if (scoreUpdater.hasSoundActive()) {
                mediaPlayer.start();
            }
        }
        ChallengeGameActivity.rightAnswerSound.release();
        ChallengeGameActivity.wrongAnswerSound.release();
        Intent challengePageIntent = getIntent();
        latestResult = challengePageIntent.getIntExtra("timeTaken", -1);
        user = appState.user;
        displayDensity = getResources().getDisplayMetrics().density;
        menuButton = findViewById(R.id.menu_button);
        resultTextView = findViewById(R.id.result_text_view);
        bestResultView = findViewById(R.id.result_best_text_view);
        commentView = findViewById(R.id.result_comment_text_view);
        viewLeaderboardButton = findViewById(R.id.view_leaderboard_button);
        leaderboardLayout = findViewById(R.id.leaderboard_expandable_layout);
        leaderboardListView = findViewById(R.id.leaderboard_list_view);
        playNowButton = findViewById(R.id.play_now_button);
        progressBar = findViewById(R.id.indeterminate_progress_bar);
        // Tints the spinner's indeterminate drawable yellow; SRC_IN keeps the drawable's shape and
        // replaces only its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(),
                        R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        menuButton.setOnClickListener(new ResultOnlineClickListener(this, 1));
        playNowButton.setOnClickListener(new ResultOnlineClickListener(this, 2));
        if (!user.name.equals("open") && !user.surname.equals("open")) {
            // An equal or faster time, or an unset best, becomes the new best; e.g. with best
            // 62000, a time of 58000 stores 58000. Only the local store is written here, but user
            // is the same object as appState.user, so the session sees the change too.
            if (latestResult != -1 && (user.bestResult == UNSET_TIME ||
                    user.bestResult == -1 ||
                    user.bestResult >= latestResult)) {
                user.bestResult = latestResult;
                scoreUpdater.updateUser(user);
            }
        }

        // This local shadows the progressBar field but finds the same view; it is handed to both
        // upload callbacks, while the field is reached as this.progressBar below.
        final ProgressBar progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow),
                PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
        // The same callback class serves as both success and error listener, so either outcome of
        // the upload reaches one class together with the spinner.
        Request<?> submitResult = new ActivityRequest(
                this,
                "https://learn.maths.example/oas_api/v1.0.0/tmt-challenge/update",
                new ChallengeResultOnlineCallback(this, progressBar),
                new ChallengeResultOnlineCallback(this, progressBar),
                8);
        // Allow the result upload up to two minutes
        submitResult.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A round that ran out of time (-1) is not uploaded.
        if (latestResult != -1) RequestManager.getInstance(this).add(submitResult);

        this.progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest getLeaderboard = new JsonArrayRequest(
                "https://learn.maths.example/oas_api/v1.0.0/leaderboard/all",
                new LeaderboardListener(this),
                new LeaderboardListener(this));
        leaderboardRequest = getLeaderboard; // sent by ChallengeResultOnlineCallback once the result is stored, so the ranking holds it
        // Only a time-up round fetches the leaderboard here, since there is no upload for it to
        // wait on.
        if (latestResult == -1) RequestManager.getInstance(this).add(getLeaderboard);

        // Runs with leaderboardRank still 0, so a time of 30 s or less first reads "You are
        // currently 0th on the leaderboard".
        updateResultViews();
        // The best line is hidden when either status is "open".
        if (user.name.equals("open") || user.surname.equals("open")) {
            bestResultView.setVisibility(View.GONE);
        }
        // The leaderboard is only offered for best times of 45 seconds or less
        if (user.bestResult <= 45000) {
            viewLeaderboardButton.setOnClickListener(new ResultOnlineClickListener(this, 0));
        } else {
            // Also hides the expandable leaderboard panel, so no space is left for it.
            viewLeaderboardButton.setClickable(false);
            viewLeaderboardButton.setVisibility(View.GONE);
            leaderboardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills in the result, comment and best views from latestResult, leaderboardRank and
     * user.bestResult. All bounds are inclusive milliseconds.
     */
    public final void updateResultViews() {
        resultTextView.setAllCaps(false);
        // Example: 28500 ms shows "Your Result is: 28.5s".
        resultTextView.setText(latestResult == -1 ? getString(R.string.time_up) : "Your Result is: " + ((double) latestResult / 1000) + "s");
        bestResultView.setAllCaps(false);
        if (latestResult == -1) {
            commentView.setText(R.string.section_c_result_none);
        } else if (latestResult <= 30000) {
            if (leaderboardRank == 1) {
                commentView.setText("You are currently " + leaderboardRank + "st on the leaderboard");
            } else if (leaderboardRank == 2) {
                commentView.setText("You are currently " + leaderboardRank + "nd on the leaderboard");
            } else if (leaderboardRank == 3) {
                commentView.setText("You are currently " + leaderboardRank + "rd on the leaderboard");
            } else {
                commentView.setText("You are currently " + leaderboardRank + "th on the leaderboard");
            }
        } else if (latestResult <= 60000) {
            commentView.setText(R.string.section_c_result_gold);
        } else if (latestResult <= 90000) {
            commentView.setText(R.string.section_c_result_silver);
        } else if (latestResult <= 120000) {
            commentView.setText(R.string.section_c_result_bronze);
        } else {
            commentView.setText(R.string.section_c_result_none);
        }
        // The best line adds a medal from the same bands, with platinum up to 30000; e.g. 42000
        // gives "42.0s" and GOLD, and above 120000 no medal is named. An unset best of 0 or -1
        // lands in the platinum band.
        if (user.bestResult <= 30000) {
            bestResultView.setText("Your Best Result is: " + (double) user.bestResult / 1000 + "s\nMedal: PLATINUM");
        } else if (user.bestResult <= 60000) {
            bestResultView.setText("Your Best Result is: " + (double) user.bestResult / 1000 + "s\nMedal: GOLD");
        } else if (user.bestResult <= 90000) {
            bestResultView.setText("Your Best Result is: " + (double) user.bestResult / 1000 + "s\nMedal: SILVER");
        } else if (user.bestResult <= 120000) {
            bestResultView.setText("Your Best Result is: " + (double) user.bestResult / 1000 + "s\nMedal: BRONZE");
        } else {
            bestResultView.setText("Your Best Result is: " + (double) user.bestResult / 1000 + "s");
        }
    }
}
