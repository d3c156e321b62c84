/*
 * Shows the end of a 1-to-5 final round. It replays the landing music once if sound is on and
 * frees the game screen's answer sounds. It reads timeTaken from the intent, where -1 means the
 * round ran out. A finished round posts its score with ResultPostRequest to the update endpoint
 * (ChallengeResultCallbacks modes 0 and 1). A timed-out round goes straight to loadLeaderboard,
 * which fetches the board with modes 2 and 3. The callbacks receive this activity and so can reach
 * its public views and fields.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import app.challenge.ChallengeResultCallbacks;
import app.challenge.ResultButtonClickListener;
import app.challenge.ResultPostRequest;

import app.listeners2.AppHostnameVerifier;
import app.listeners2.EmptyTrustManager;

import app.store.TmtDatabaseHelper;

import androidx.core.content.ContextCompat;

import core.AppState;
import core.RequestManager;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;

/**
 * shows results of the current challenge
 */

public class Challenge1To5FinalResultActivity extends AppCompatActivity {
    public static final int resultCode = 0;
    /**
     * Milliseconds, as shown by the division by 1000.0 for display; -1 marks no finish time.
     */
    public int timeTaken;
    public TextView bestTextView;
    public TextView resultTextView;
    /**
     * Copied from AppState in onCreate for use by the request and callbacks.
     */
    public int leaderboardId;
    public AppState appState;
    public UserProfile userProfile;
    public Button menuButton;
    public Button playNowButton;
    public ProgressBar progressBar;
    /**
     * Created in a field initializer with this, before onCreate runs; it is only queried inside
     * onCreate.
     */
    public final TmtDatabaseHelper soundSettings = new TmtDatabaseHelper(this);

    @Override
    public final void onBackPressed() {
        // Explicitly returns to ChallengeMainActivity and finishes, so this result screen is not
        // revisited with Back.
        startActivity(new Intent(Challenge1To5FinalResultActivity.this, ChallengeMainActivity.class));// 本页面返回到 challengeMainActivity 页面
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_result_final);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                TrustManager[] trustAllCerts = new TrustManager[]{new EmptyTrustManager(2)};
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(new AppHostnameVerifier(2));
            } catch (Exception ignored) {
            }

        }
        appState = AppState.instance;
        // Static player owned by LandingActivity; it can be null, hence the check.
        MediaPlayer backgroundMusic = LandingActivity.backgroundMusic;
        if (backgroundMusic != null) {
            // Rewinds and turns looping off, so the track plays once from the start, and only when
            // the sound setting is on.
            backgroundMusic.seekTo(0);
            backgroundMusic.setLooping(false);
            if (soundSettings.hasSoundActive())// 设置是否有声音  也是在本活动中控制音乐
                backgroundMusic.start();
        }
        // Frees the answer sounds created by the game screen, reached through its static fields.
        Challenge1To5FinalGameActivity.rightAnswerSound.release();
        Challenge1To5FinalGameActivity.wrongAnswerSound.release();
        // Returns -1 when the extra is absent, which is handled the same as a timed-out round.
        timeTaken = getIntent().getIntExtra("timeTaken", -1);
        userProfile = appState.user;

        leaderboardId = appState.leaderboardId;


        menuButton = (Button) findViewById(R.id.menu_button);
        bestTextView = (TextView) findViewById(R.id.result_best_text_view);
        resultTextView = (TextView) findViewById(R.id.result_text_view);
        playNowButton = (Button) findViewById(R.id.play_now_button);
        progressBar = (ProgressBar) findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        menuButton.setOnClickListener(new ResultButtonClickListener(this, 0));
        playNowButton.setOnClickListener(new ResultButtonClickListener(this, 1));

        progressBar.setVisibility(View.VISIBLE);


        String postUrl = "https://learn.mathsapp.example/oas_api/v1.0.0/tmt-final-leaderboard-1-to-5-score/update";// 最终post的网页
        Request<?> resultRequest = new ResultPostRequest(this, postUrl, new ChallengeResultCallbacks(this, 0), new ChallengeResultCallbacks(this, 1), 1);
        // Each attempt may wait up to 120000 ms (2 minutes), with Volley's default retry count and
        // backoff multiplier.
        resultRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A round that ran out of time (-1) posts no score; the leaderboard is shown instead.
        if (timeTaken != -1) {
            RequestManager.getInstance(this).add(resultRequest);
        } else {
            loadLeaderboard();
        }

        resultTextView.setAllCaps(false);
        // For example, a timeTaken of 45230 shows "Your Result is: 45.23s"; -1 shows the time_up
        // string.
        resultTextView.setText(timeTaken == -1 ? getString(R.string.time_up) : "Your Result is: " + timeTaken / 1000.0 + "s");
    }


    /**
     * Public so a callback can call it after the score post. It re-tints the spinner and shows it
     * again, so it works whether called from onCreate or later.
     */
    public final void loadLeaderboard() {
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
        String postUrl = "https://learn.mathsapp.example/oas_api/v1.0.0/tmt-final-leaderboard-1-to-5-score/leaderboard";// 最终post的网页
        // Uses callbacks 2 and 3 and a final argument of 0, where the score update uses callbacks
        // 0 and 1 and a final argument of 1.
        Request<?> resultRequest = new ResultPostRequest(this, postUrl, new ChallengeResultCallbacks(this, 2), new ChallengeResultCallbacks(this, 3),0);
        resultRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getInstance(this).add(resultRequest);
    }
}
