/*
 * Closes an endline section: it reads "questionsAnswered" and "correctCounter" from the intent,
 * records the section level on the shared profile and picks the buttons for that level. Level 0
 * adds a retry button, level 6 shows a menu button and completion text in place of the play
 * button, and any other level shows play only. applyRank turns the recorded level into a new
 * AnswerChoice placed in AppState.questionGenerator, and Back always goes to SectionActivity.
 */
package com.syvilio.olicomaths.ui.endline;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import androidx.core.content.ContextCompat;

import core.AppState;
import core.RequestManager;

import app.ui.countdown.GameCountdownTimer;

import model.AnswerChoice;

import handlers.ProgressUpdateListener;
import handlers.ResultButtonListener;

import app.listeners.ActivityRequest;

import model.QuestionGenerator;
import model.UserProfile;

import com.android.volley.Request;

import com.android.volley.DefaultRetryPolicy;

/**
 * Endline result screen. It copies the generator's level into the profile and sends the update
 * request while a spinner shows.
 */
public class EndlineResultActivity extends AppCompatActivity {
    public static final int DEFAULT_RESULT = 0;

    public Button playButton, menuButton, retryButton;
    public TextView resultText;
    public QuestionGenerator generator;
    public AppState appState;
    public UserProfile user;
    public int questionsCorrect;
    public int questionsAnswered;

    public GameCountdownTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseline_result);

        appState = AppState.instance;
        menuButton = (Button) findViewById(R.id.menu_button);
        playButton = (Button) findViewById(R.id.play_now_button);
        retryButton = (Button) findViewById(R.id.retry_button);
        resultText = (TextView) findViewById(R.id.result_text_view);

        // Missing extras fall back to DEFAULT_RESULT, 0.
        questionsAnswered = getIntent().getIntExtra("questionsAnswered", DEFAULT_RESULT);
        questionsCorrect = getIntent().getIntExtra("correctCounter", DEFAULT_RESULT);

        user = appState.user;
        generator = appState.questionGenerator;
        // applyRank reads this completedEndlineSection, not generator.level.
        user.completedEndlineSection = generator.level;
        // user already refers to appState.user, so this keeps the same object in place.
        appState.user = user;

        // Example: level 0 shows retry with code 0 and play with code 2; level 6 hides retry and
        // play and shows menu with code 1.
        if (generator.level == 0) {
            retryButton.setOnClickListener(new ResultButtonListener(this, 0));

        }
        else retryButton.setVisibility(View.GONE);

        if (generator.level == 6) {
            playButton.setVisibility(View.GONE);
            menuButton.setOnClickListener(new ResultButtonListener(this, 1));
        }
        else {
            menuButton.setVisibility(View.GONE);
            playButton.setOnClickListener(new ResultButtonListener(this, 2));
            playButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_red)));
        }

        if (generator.level == 6) {
            resultText.setText(getString(R.string.endline_assessment_complete));
        }

        ProgressBar spinner = (ProgressBar) findViewById(R.id.indeterminate_progress_bar);
        int color = ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow);
        // SRC_IN tints the spinner drawable with the yellow color while keeping its shape.
        spinner.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        spinner.setVisibility(View.VISIBLE);


        String url = "https://learn.example/oas_api/v1.0.0/tmt-endline/update";

        // ProgressUpdateListener is passed twice, each holding the spinner, and code 9 goes to
        // ActivityRequest.
        Request<?> update = new ActivityRequest(this, url, new ProgressUpdateListener(this, spinner),
                new ProgressUpdateListener(this, spinner), 9);
        // Each attempt may take 120000 ms, two minutes, with Volley's default retry count and
        // backoff multiplier.
        update.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley sends the request from its queue, so onCreate returns without waiting for the
        // reply.
        RequestManager.getInstance(this).add(update);

    }

    /**
     * completedEndlineSection 0..5 maps to AnswerChoice(index + 1), and -1 maps to AnswerChoice(0). Any other
     * value, 6 included, stores null as the generator.
     */
    public final void applyRank() {
        AnswerChoice rank = null;
        switch (user.completedEndlineSection) {

            case 0:
                rank = new AnswerChoice(1);
                break;
            case 1:
                rank = new AnswerChoice(2);
                break;
            case 2:
                rank = new AnswerChoice(3);
                break;
            case 3:
                rank = new AnswerChoice(4);
                break;
            case 4:
                rank = new AnswerChoice(5);
                break;
            case 5:
                rank = new AnswerChoice(6);
                break;
            // Last case, so it needs no break.
            case -1:
                rank = new AnswerChoice(0);
        }
        // Replaces the shared generator outright, so later reads of AppState.questionGenerator see
        // the new AnswerChoice or null.
        appState.questionGenerator = rank;
    }

    @Override
    public final void onBackPressed() {
        // Back goes straight to SectionActivity whatever the level, and finish removes this
        // screen.
        Intent intent = new Intent(this, SectionActivity.class);
        startActivity(intent);
        finish();
    }
}
