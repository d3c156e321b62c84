package com.syvilio.olicomaths.ui.baseline;

import model.QuestionGenerator;
import model.UserProfile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.listeners.ActivityRequest;
import app.ui.countdown.GameCountdownTimer;
import app.ui.countdown.ResultButtonListener;
import app.ui.countdown.UpdateResponseHandler;

import core.AppState;
import core.RequestManager;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;

import model.AnswerChoice;

/**
 * Activity to display the result of the Baseline game phase.
 */

public class BaselineResultActivity extends AppCompatActivity {
    public static final int DEFAULT = 0;

    public AppState appState;
    public TextView resultTextView;
    public UserProfile currentUser;

    // Create menu and continue button references for listeners
    public Button menuButton;
    public Button playNowButton;
    public Button retryButton;

    // Create question generator reference
    public QuestionGenerator questionGenerator;
    public GameCountdownTimer countdownTimer;

    public int questionsAnswered;
    public int questionsCorrect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseline_result);

        // Get the global appState instance
        appState = AppState.instance;

        // Connect Buttons and textView Object to the xml components
        menuButton = (Button) findViewById(R.id.menu_button);
        playNowButton = (Button) findViewById(R.id.play_now_button);
        retryButton = (Button) findViewById(R.id.retry_button);
        resultTextView = (TextView) findViewById(R.id.result_text_view);

        // Variables which holds number of total questions asked and correct answers.
        questionsAnswered = getIntent().getIntExtra("questionsAnswered", 0);
        // Both counts default to 0 when the extra is missing from the starting intent.
        questionsCorrect = getIntent().getIntExtra("correctCounter", 0);

        // Get the shared appState instance and that the current user profile
        currentUser = appState.user;

        // Get reference to the generator
        questionGenerator = appState.questionGenerator;

        // Store the level of the generator on the current user
        currentUser.completedBaselineSection = questionGenerator.level;

        appState.user = currentUser;

        // The retry button is only offered at level 0
        if (questionGenerator.level == 0) {
            retryButton.setOnClickListener(new ResultButtonListener(this, 0));
        } else {
            retryButton.setVisibility(View.GONE);
        }

        // At the last level only the menu button is shown
        if (questionGenerator.level == 6) {
            playNowButton.setVisibility(View.GONE);
            menuButton.setOnClickListener(new ResultButtonListener(this, 1));
        } else {
            menuButton.setVisibility(View.GONE);
            playNowButton.setOnClickListener(new ResultButtonListener(this, 2));
            playNowButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));
        }

        // If tests are complete change text
        if (questionGenerator.level == 6) {
            resultTextView.setText(getString(R.string.baseline_assessment_complete));
        }

        // Show spinning indeterminate progressBar while the update request runs.
        ProgressBar indeterminateProgressBar = (ProgressBar) findViewById(R.id.indeterminate_progress_bar);
        // SRC_IN tints the spinner yellow while keeping its shape.
        indeterminateProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow),
                android.graphics.PorterDuff.Mode.SRC_IN);
        indeterminateProgressBar.setVisibility(View.VISIBLE);

        final String URL = "https://learn.tutoring.example/oas_api/v1.0.0/tmt-baseline/update";

        // Start the request that sends the baseline update to the server.
        Request<?> jsonObjectRequest = new ActivityRequest(BaselineResultActivity.this, URL, new UpdateResponseHandler(BaselineResultActivity.this, indeterminateProgressBar), new UpdateResponseHandler(BaselineResultActivity.this, indeterminateProgressBar), 5
        );

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestManager.getInstance(this).add(jsonObjectRequest);

    }

    // Set the question generator in appState for the user's baseline level
    public void saveLevel() {
        AnswerChoice answerChoice = null;

        // Maps completedBaselineSection n to AnswerChoice(n + 1), e.g. 2 gives AnswerChoice(3) and -1 gives
        // AnswerChoice(0). For 6 or any value outside -1..5 no case matches, and null is stored.
        switch (currentUser.completedBaselineSection) {
            case -1:
                answerChoice = new AnswerChoice(0);
                break;
            case 0:
                answerChoice = new AnswerChoice(1);
                break;
            case 1:
                answerChoice = new AnswerChoice(2);
                break;
            case 2:
                answerChoice = new AnswerChoice(3);
                break;
            case 3:
                answerChoice = new AnswerChoice(4);
                break;
            case 4:
                answerChoice = new AnswerChoice(5);
                break;
            case 5:
                answerChoice = new AnswerChoice(6);
                break;
        }

        appState.questionGenerator = answerChoice;
    }

    // Override onBackPressed()
    @Override
    public void onBackPressed() {

        // If back button is pressed, send the user to the menu.
        Intent sectionActivityIntent = new Intent(BaselineResultActivity.this, SectionActivity.class);
        startActivity(sectionActivityIntent);
        finish();
    }
}
