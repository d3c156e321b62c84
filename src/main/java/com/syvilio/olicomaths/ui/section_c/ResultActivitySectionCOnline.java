/*
 * Displays the result of an online Section C game: the time, a comment tier, the best time with a
 * medal, and, for fast players, a collapsible leaderboard. onCreate restarts the shared music if
 * enabled, releases the Section C game's players, reads timeTaken and saves a new best time for
 * non-open profiles. It then queues two asynchronous requests on the shared RequestManager, an
 * OnlineResultRequest with a two-minute timeout and the all-users leaderboard request, and calls
 * showResults at once with the values available then. rank and leaderboardEntries are public and
 * not assigned in this class, so rank is still 0 on that first showResults call, and calling
 * showResults again refreshes the texts from the current fields.
 */
package com.syvilio.olicomaths.ui.section_c;

import listeners.ButtonClickListener;

import listeners.OnlineHostnameVerifiers;

import listeners.ProgressErrorListener;

import listeners.ProgressResponseListener;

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

import callbacks.AllLeaderboardErrorListener;

import content.ContextCompat;

import handlers.AllLeaderboardResponseListener;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;

import appcompat.AppCompatActivity;

import sectionc.OnlineResultRequest;
import sectionc.ResultClickListener;
import sectionc.ResultOnlineTrustAllCertificates;

import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import network.TimeoutRetryPolicy;

import net.cachapa.expandablelayout.ExpandableLayout;

import volley.Request;

import toolbox.JsonArrayRequest;

import storage.SaveManager;

import models.LeaderboardEntry;
import models.UserProfile;

import session.RequestManager;
import session.SessionState;

public class ResultActivitySectionCOnline extends AppCompatActivity {
    /**
     * This Activity displays the results of a Section C online game.
     * The user's leaderboard position as well as the results of the game are displayed, allowing
     * the user to monitor their progress and improvement.
     * */

    public ProgressBar progressBar;

    // Toolbar
    public Button menuButton;

    // Result screen
    public TextView bestTextView;
    public TextView resultTextView;
    public TextView commentTextView;
    public Button playNowButton;
    public Button leaderboardButton;

    /**
     * Display scale factor read once in onCreate, e.g. 1.0 at 160 dpi and 2.0 at 320 dpi.
     */
    public float density;

    // Leaderboard
    public ExpandableLayout expandableLayout;
    public ListView leaderboardList;

    public UserProfile bestResult;
    public int timeTaken; // In milliseconds
    /**
     * Leaderboard position read by showResults for the ordinal text; it stays 0 until something
     * assigns it.
     */
    public int rank;
    public ArrayList<LeaderboardEntry> leaderboardEntries;

    public SessionState sessionState;

    // Save manager
    public final SaveManager scoreTracker = new SaveManager(this);

    // Constants
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_section_c);

        // Read before any other setup, because bestResult and the best-time update below depend on
        // the session's profile.
        sessionState = SessionState.instance;

        if(Build.VERSION.SDK_INT<21) {
            try {
                TrustManager[] trustAllCerts = new TrustManager[] { new ResultOnlineTrustAllCertificates() };
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(OnlineHostnameVerifiers.ALLOW_ALL);
            } catch (Exception e) {
            }
        }

        // The shared LandingActivity player may be null; it is rewound, set not to loop and
        // started only when music is enabled in the saved settings.
        MediaPlayer music = LandingActivity.music;
        if (music != null) {
            music.seekTo(0);
            music.setLooping(false);
            if (scoreTracker.isMusicEnabled()) {
                music.start();
            }
        }

        // Frees the static players left by the Section C game now that the result screen has taken
        // over the audio.
        GameActivitySectionC.soundPlayer.release();
        GameActivitySectionC.effectPlayer.release();

        // Get the game result
        Intent intent = getIntent();
        // Set to -1 when the launching intent carries no "timeTaken" extra.
        timeTaken = intent.getIntExtra("timeTaken", -1);
        // The same object as sessionState.userProfile, so the best-time update below changes the
        // session's profile directly.
        bestResult = sessionState.userProfile;

        density = getResources().getDisplayMetrics().density;

        // Get handles for scoreboard components
        menuButton = findViewById(R.id.menu_button);
        resultTextView = findViewById(R.id.result_text_view);
        bestTextView = findViewById(R.id.result_best_text_view);
        commentTextView = findViewById(R.id.result_comment_text_view);
        leaderboardButton = findViewById(R.id.view_leaderboard_button);
        expandableLayout = findViewById(R.id.leaderboard_expandable_layout);
        leaderboardList = findViewById(R.id.leaderboard_list_view);
        playNowButton = findViewById(R.id.play_now_button);
        progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);

        // Set up menu buttons
        menuButton.setOnClickListener(new ResultClickListener(this, 0));
        // Both buttons share ResultClickListener and differ only by code: 0 for the menu and 1 for
        // play again.
        playNowButton.setOnClickListener(new ResultClickListener(this, 1));

        // Store a new best time unless the profile belongs to the open section
        if (!bestResult.category.equals("open") && !bestResult.subcategory.equals("open")) {
            // A best of 0 or -1 counts as no record, and an equal or faster time replaces it; with
            // a best of 40000, 38000 is saved and 41000 is not.
            if (bestResult.bestTime == 0 || bestResult.bestTime == -1 || bestResult.bestTime >= this.timeTaken) {
                bestResult.bestTime = this.timeTaken;
                scoreTracker.saveProfile(bestResult);
            }
        }

        // Finds the same view as progressBar (same id); it is tinted and shown here for the result
        // request.
        ProgressBar bar = (ProgressBar) findViewById(R.id.indeterminate_progress_bar);
        bar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        bar.setVisibility(View.VISIBLE);

        // OnlineResultRequest takes the error listener before the response listener, and both
        // receive bar and code 10.
        Request dataReq = new OnlineResultRequest(this, new ProgressErrorListener(this, bar,
                10), new ProgressResponseListener(this, bar, 10));
        // Allows the request up to 120000 ms before it times out; the policy is set before it is
        // queued.
        dataReq.mRetryPolicy = new TimeoutRetryPolicy(120000);
        RequestManager.getInstance(this).addToRequestQueue(dataReq);

        // Load array of leaderboard entries
        progressBar.setVisibility(View.VISIBLE);

        // Send request to get all users on leaderboard
        Request leaderboardRequest = new JsonArrayRequest("https://quiz.example/oas_api/"
                + "v1.0.0/leaderboard/all", new AllLeaderboardResponseListener(this, 1),
                new AllLeaderboardErrorListener(this, 3));
        // The leaderboard request runs asynchronously with response code 1 and error code 3; its
        // data arrives after showResults has already run.
        RequestManager.getInstance(this).addToRequestQueue(leaderboardRequest);

        // All views must be created BEFORE showResults() or else they will be NullPointerException
        showResults();

        // Open-section profiles have no best time kept by this screen, so their best line is
        // removed.
        if (bestResult.category.equals("open") || bestResult.subcategory.equals("open")) {
            bestTextView.setVisibility(View.GONE);
        }

        // The leaderboard is offered only when the best is at most 45000 ms; 44000 shows the
        // button, while 46000 hides both the button and the expandable layout. A stored best of 0
        // or -1 also passes this test.
        if (bestResult.bestTime <= 45000) {
            leaderboardButton.setOnClickListener(new ButtonClickListener(this, 14));
        } else {
            leaderboardButton.setClickable(false);
            leaderboardButton.setVisibility(View.GONE);
            expandableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the result, comment and best-time texts from timeTaken, rank and bestResult as they
     * stand when it is called; the views must already be bound, which is why onCreate calls it
     * only after all the findViewById calls.
     */
    public final void showResults() {
        resultTextView.setAllCaps(false);
        resultTextView.setText("Your Result is: " + (double) (timeTaken / 1000.0) + "s");
        bestTextView.setAllCaps(false);

        // Up to 30000 ms shows the leaderboard position instead of a medal; up to 60000, 90000 and
        // 120000 ms give gold, silver and bronze, and anything slower gives none.
        if (timeTaken <= 30000) {
            // Show the user's current position on the leaderboard
            if (rank == 1) {
                // Only ranks 1 to 3 get their own suffix; every other value, including 0 before
                // rank is set, gets "th".
                commentTextView.setText("You are currently " + rank + "st on the leaderboard");
            } else if (rank == 2) {
                commentTextView.setText("You are currently " + rank + "nd on the leaderboard");
            } else if (rank == 3) {
                commentTextView.setText("You are currently " + rank + "rd on the leaderboard");
            } else {
                commentTextView.setText("You are currently " + rank + "th on the leaderboard");
            }
        } else if (timeTaken <= 60000) {
            commentTextView.setText(R.string.section_c_result_gold);
        } else if (timeTaken <= 90000) {
            commentTextView.setText(R.string.section_c_result_silver);
        } else if (timeTaken <= 120000) {
            commentTextView.setText(R.string.section_c_result_bronze);
        } else {
            commentTextView.setText(R.string.section_c_result_none);
        }

        // The medal uses the same inclusive cut-offs with 30000 ms as platinum; a best of 58000
        // reads "Your Best Result is: 58.0s" followed by "Medal: GOLD" on the next line.
        if (bestResult.bestTime <= 30000) {
            bestTextView.setText("Your Best Result is: " + (double) (bestResult.bestTime / 1000.0)
                    + "s" + "\nMedal: PLATINUM");
        } else if (bestResult.bestTime <= 60000) {
            bestTextView.setText("Your Best Result is: " + (double) (bestResult.bestTime / 1000.0)
                    + "s" + "\nMedal: GOLD");
        } else if (bestResult.bestTime <= 90000) {
            bestTextView.setText("Your Best Result is: " + (double) (bestResult.bestTime / 1000.0)
                    + "s" + "\nMedal: SILVER");
        } else if (bestResult.bestTime <= 120000) {
            bestTextView.setText("Your Best Result is: " + (double) (bestResult.bestTime / 1000.0)
                    + "s" + "\nMedal: BRONZE");
        } else {
            // A best over 120000 ms is shown without a medal line.
            bestTextView.setText("Your Best Result is: " + (double) (bestResult.bestTime / 1000.0) + "s");
        }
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
