/*
 * Shows the time from a finished online finale game and exchanges finale leaderboard data with the
 * server. onCreate rewinds and, when enabled, restarts the shared landing music, releases the
 * finale game's static sound players, reads timeTaken from the launching intent and copies the
 * profile and leaderboard value from SessionState. It then queues a ResultRequest with a
 * two-minute timeout policy and prints the time. postLeaderboardScore separately POSTs
 * leaderboardScore with the session's bearer token; the result listeners are built with 0 for the
 * first request and 1 for the post, and this is the only difference between them.
 */
package com.syvilio.olicomaths.ui.section_c;

import listeners.ActivityClickListener;

import listeners.ButtonClickListener;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import content.ContextCompat;

import handlers.HostnameVerifiers;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import appcompat.AppCompatActivity;

import sectionc.ResultErrorListener;
import sectionc.ResultFinalTrustAllCertificates;
import sectionc.ResultRequest;
import sectionc.ResultResponseListener;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import network.TimeoutRetryPolicy;

import volley.Request;

import toolbox.StringRequest;

import storage.SaveManager;

import models.UserProfile;

import session.RequestManager;
import session.SessionState;

public class ResultActivitySectionCFinal extends AppCompatActivity {
    /**
     * This Activity displays the result of a Section C online finale game.
     * */

    public ProgressBar progressBar;

    // Toolbar
    public Button menuButton;

    // Result screen
    public TextView bestTextView;
    public TextView resultTextView;
    public Button playNowButton;

    // Leaderboard
    public int leaderboardScore;

    /**
     * The same object as sessionState.userProfile; assigning the field does not make a copy.
     */
    public UserProfile bestResult;
    /**
     * Set to -1 when the launching intent carries no "timeTaken" extra.
     */
    public int timeTaken; // In milliseconds

    public SessionState sessionState;

    // Save manager
    public final SaveManager scoreTracker = new SaveManager(this);

    // Constants
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_section_c_final);

        if(Build.VERSION.SDK_INT<21) {
            try {
                TrustManager[] trustAllCerts = new TrustManager[] { new ResultFinalTrustAllCertificates() };
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(HostnameVerifiers.ALLOW_ALL_RESULTS);
            } catch (Exception e) {
            }
        }

        sessionState = SessionState.instance;

        // The player is shared statically with LandingActivity and may be null; it is rewound and
        // set to play once instead of looping, and it starts only when music is enabled in the
        // saved settings.
        MediaPlayer music = LandingActivity.music;
        if (music != null) {
            music.seekTo(0);
            music.setLooping(false);
            if (scoreTracker.isMusicEnabled()) {
                music.start();
            }
        }

        // Frees the static players left behind by the finale game once the result screen has taken
        // over the audio.
        GameActivitySectionCFinal.soundPlayer.release();
        GameActivitySectionCFinal.effectPlayer.release();

        // Get the game result
        Intent intent = getIntent();
        // With the -1 default, a missing extra would be shown below as -0.001s.
        timeTaken = intent.getIntExtra("timeTaken", -1);

        // Get user profile and stats
        bestResult = sessionState.userProfile;

        // Leaderboard score
        leaderboardScore = sessionState.leaderboard;

        // Get handles for components
        menuButton = findViewById(R.id.menu_button);
        bestTextView = findViewById(R.id.result_best_text_view);
        resultTextView = findViewById(R.id.result_text_view);
        playNowButton = findViewById(R.id.play_now_button);
        progressBar = findViewById(R.id.indeterminate_progress_bar);

        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        // Menu clicks go to ButtonClickListener with code 12 and play-again clicks to
        // ActivityClickListener with code 7.
        menuButton.setOnClickListener(new ButtonClickListener(this, 12));
        playNowButton.setOnClickListener(new ActivityClickListener(this, 7));

        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);

        Request resultRequest = new ResultRequest(this, new ResultResponseListener(this, 0),
                new ResultErrorListener(this, 0));
        // Gives the request a 120000 ms (two-minute) timeout; it is set before the request is
        // added to the queue so the policy is in place when it is dispatched.
        resultRequest.mRetryPolicy = new TimeoutRetryPolicy(120000);
        RequestManager.getInstance(this).addToRequestQueue(resultRequest);

        resultTextView.setAllCaps(false);
        // Dividing by 1000.0 keeps the fraction, so 45250 ms is shown as "45.25s".
        resultTextView.setText("Your Result is: " + (double) (timeTaken / 1000.0) + "s");
    }

    /**
     * Shows the progress bar and queues a POST of leaderboardScore to the finale leaderboard-score
     * endpoint, with the session token as a bearer header; its outcome goes to the result
     * listeners in mode 1.
     */
    public final void postLeaderboardScore() {
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
        // POST request (method 1) with bearer token and leaderboard as form parameter
        Request leaderboardPostRequest = new StringRequest(
                1, "https://quiz.example/oas_api/"
                + "v1.0.0/tmt-final-leaderboard-score/leaderboard",
                new ResultResponseListener(this, 1),
                new ResultErrorListener(this, 1)) {

            @Override
            public final Map<String, String> getHeaders() {
                // The map is built each time the headers are requested, so it uses the token the
                // session holds at that moment; a null token would be sent as the text "Bearer
                // null".
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + sessionState.token);
                return params;
            }

            @Override
            public final Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The score is sent as decimal text, e.g. 1234 becomes "1234", read from the field
                // when the parameters are requested rather than when the request was built.
                params.put("leaderboard", String.valueOf(leaderboardScore));

                return params;
            }

        };
        // Same two-minute timeout as the result request, assigned before queuing.
        leaderboardPostRequest.mRetryPolicy = new TimeoutRetryPolicy(120000);
        RequestManager.getInstance(this).addToRequestQueue(leaderboardPostRequest);
    }

    /**
     * Defines action for back button on system navigation bar.
     * */
    @Override
    public final void onBackPressed() {
        // Back always returns to the Section C menu and finishes this screen, rather than
        // returning to the finished game.
        Intent intent = new Intent(this, MainActivitySectionC.class);
        startActivity(intent);
        finish();
    }
}
