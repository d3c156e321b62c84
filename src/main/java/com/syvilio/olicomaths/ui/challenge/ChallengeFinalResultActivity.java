/*
 * Shows the result of a final-challenge round and syncs it with the server. onCreate reads the
 * round time from the launching intent, restarts the background music and releases the answer
 * sounds held statically by ChallengeFinalGameActivity. It then either posts the score or, for a
 * timed-out round, goes straight to loadLeaderboard. Both network calls are ChallengeScoreRequest
 * objects queued on the shared RequestManager, with FinalResultCallback codes 0 and 1 attached to
 * the update and 2 and 3 to the leaderboard fetch; the progress bar is shown before each request
 * is queued.
 */
package com.syvilio.olicomaths.ui.challenge;

import model.UserProfile;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import core.AppState;
import core.RequestManager;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import app.listeners2.AppHostnameVerifier;
import app.listeners2.EmptyTrustManager;

import app.challenge.ChallengeScoreRequest;
import app.challenge.FinalResultCallback;
import app.challenge.ResultClickListener;

import app.store.TmtDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class ChallengeFinalResultActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public TextView bestTextView;
    public TextView resultTextView;
    public int leaderboardId;
    /**
     * Round time in milliseconds as sent by the game screen, or -1 when the extra is absent.
     */
    public int timeTaken;
    public UserProfile userProfile;
    public Button menuButton;
    public Button playNowButton;
    public AppState appState;
    public ProgressBar progressBar;
    /**
     * Built during field initialisation with this activity as its context, before onCreate runs;
     * this class only asks it for the sound setting.
     */
    public final TmtDatabaseHelper soundSettings = new TmtDatabaseHelper(this);

    public void loadLeaderboard() {
        // The tint is set again here although onCreate already sets it, so this method works when
        // called on its own, provided onCreate has already assigned progressBar.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);

        final String LEADERBOARD_URL = "https://learn.times-tables.example/oas_api/v1.0.0/tmt-final-leaderboard-score/leaderboard";
        // Final argument 0 marks this as the leaderboard fetch; the score update in onCreate
        // passes 1.
        Request<?> leaderboardRequest = new ChallengeScoreRequest(
            this,
            LEADERBOARD_URL,
            new FinalResultCallback(this, 2),
            new FinalResultCallback(this, 3),
            0
        );

        // Set the request's retry policy
        leaderboardRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestManager.getInstance(this).add(leaderboardRequest);
    }
    
    @Override
    public void onBackPressed() {
        // Goes to the challenge main screen rather than back to the finished game, and finish
        // removes this result screen from the stack.
        Intent intent = new Intent(ChallengeFinalResultActivity.this, ChallengeMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_result_final);

        // Older Android versions: use a custom trust manager and hostname verifier
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                TrustManager[] trustAllCerts =  new TrustManager [] { new EmptyTrustManager(4)};
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new java.security.SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(new AppHostnameVerifier(4));
            } catch (Exception e) {
            }
        }

        // Read once; user and leaderboardId below come from this same shared state.
        appState = AppState.instance;

        // Restart the background music
        if (LandingActivity.backgroundMusic != null) {
            // seekTo(0) restarts the track from the beginning and looping is switched off so it
            // plays once; playback starts only when the stored sound setting is on.
            LandingActivity.backgroundMusic.seekTo(0);
            LandingActivity.backgroundMusic.setLooping(false);
            if (soundSettings.hasSoundActive()) {
                LandingActivity.backgroundMusic.start();
            }
        }

        // Both static players on ChallengeFinalGameActivity must be non-null when this screen is
        // created, or these release calls throw a NullPointerException.
        ChallengeFinalGameActivity.rightAnswerSound.release();

        ChallengeFinalGameActivity.wrongAnswerSound.release();

        Intent intent = getIntent();
        // -1 is the default when the extra is missing, which is how a timed-out round arrives.
        timeTaken = intent.getIntExtra("timeTaken", -1);
        userProfile = appState.user;
        leaderboardId = appState.leaderboardId;
        menuButton = findViewById(R.id.menu_button);
        bestTextView = findViewById(R.id.result_best_text_view);
        resultTextView = findViewById(R.id.result_text_view);
        playNowButton = findViewById(R.id.play_now_button);
        progressBar = (ProgressBar)findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);

        // ResultClickListener code 0 serves the menu button and code 1 the play button.
        menuButton.setOnClickListener(new ResultClickListener(this, 0));
        playNowButton.setOnClickListener(new ResultClickListener(this, 1));

        progressBar.setVisibility(View.VISIBLE);

        final String UPDATE_URL = "https://learn.times-tables.example/oas_api/v1.0.0/tmt-final-leaderboard-score/update";
        // Final argument 1 marks the score update; FinalResultCallback codes 0 and 1 go with it.
        Request<?> updateRequest = new ChallengeScoreRequest(
            this,
            UPDATE_URL,
            new FinalResultCallback(this, 0),
            new FinalResultCallback(this, 1),
            1
        );

        // Set the request's retry policy
        updateRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A round that ran out of time (-1) posts no score; the leaderboard is shown instead.
        if (timeTaken != -1) {
            RequestManager.getInstance(this).add(updateRequest);
        } else {
            loadLeaderboard();
        }

        resultTextView.setAllCaps(false);
        // The time is divided as a double, so timeTaken 12345 shows as Your Result is: 12.345s; -1
        // shows the time_up string instead.
        resultTextView.setText(timeTaken == -1 ? getString(R.string.time_up) : "Your Result is: " + ((double) timeTaken / 1000) + "s");
    }
}
