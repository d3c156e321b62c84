/*
 * Runs the timed five-minute final round, with the same keypad, counters and timer as the regular
 * round but with its own Final listener classes and one result screen. onCreate reads the level
 * from the SessionState singleton, loads the answer sounds, sets up the enter-button fades, starts
 * the timer and wires the keys, then hides the comparison keys when no question is negative.
 * refreshCounters renders correctCount and questionIndex, and the timer's onFinish calls
 * openResults, which hands the elapsed milliseconds to ResultActivitySectionCFinal. onDestroy
 * cancels the timer and releases both sound players.
 */
package com.syvilio.olicomaths.ui.section_c;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.syvilio.olicomaths.R;

import controls.ActionClickListener;
import controls.DialogButtonListener;
import controls.SymbolClickListener;

import core.SessionState;

import f.j_2;

import handlers.FinalDigitKeyListener;
import handlers.FinalInAnimationListener;
import handlers.FinalOutAnimationListener;
import handlers.FinalShiftedDigitKeyListener;
import handlers.GameButtonClickListener;

import model.LevelInfo;

import storage.SaveManager;

public class GameActivitySectionCFinal extends j_2 {
    /**
     * onTick stores elapsed milliseconds in timeTaken, and openResults sends that value on.
     */
    public FinalCountdownTimer timer;
    public LevelInfo level;
    public TextView userInputView;
    public boolean saved;

    /**
     * Rendered by refreshCounters; questionIndex also selects the question text, and 15 means no
     * further question is drawn.
     */
    public int correctCount = 0;
    public int questionIndex = 0;
    public int timeTaken = 0;

    /**
     * Static: each onCreate replaces both players and onDestroy releases them, so one pair exists
     * per class.
     */
    public static MediaPlayer rightAnswerPlayer;
    public static MediaPlayer wrongAnswerPlayer;

    public Button greaterThanButton;
    public Button lessThanButton;
    public Button equalsButton;
    public Button undefinedButton;
    public Button enterButton;

    /**
     * Both fade alpha from 0 to 1; their duration, repeat and listeners are set in onCreate.
     */
    public final AlphaAnimation inAnimation = new AlphaAnimation(0.0f, 1.0f);
    public final AlphaAnimation outAnimation = new AlphaAnimation(0.0f, 1.0f);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);

        // SessionState is held only as a local here; state.level must already be set, since the
        // question scan and refreshCounters read it.
        SessionState state = SessionState.instance;

        rightAnswerPlayer = MediaPlayer.create(GameActivitySectionCFinal.this, R.raw.right_answer);
        rightAnswerPlayer.setVolume(0.75f, 0.75f);
        rightAnswerPlayer.setLooping(false);
        wrongAnswerPlayer = MediaPlayer.create(GameActivitySectionCFinal.this, R.raw.wrong_asnwer);
        wrongAnswerPlayer.setVolume(0.75f, 0.75f);
        wrongAnswerPlayer.setLooping(false);

        SaveManager mSaveManager = new SaveManager(this);
        // Checked once at creation only.
        saved = mSaveManager.hasSave();

        /*
          User input edit text
         */
        userInputView = findViewById(R.id.user_input_edit_text);
        userInputView.setInputType(InputType.TYPE_NULL); // Disable keyboard
        userInputView.clearAnimation();

        enterButton = findViewById(R.id.key_enter_button);
        greaterThanButton = findViewById(R.id.key_greater_than_button);
        lessThanButton = findViewById(R.id.key_less_than_button);
        equalsButton = findViewById(R.id.key_equals_button);
        undefinedButton = findViewById(R.id.key_undefined_button);

        /*
          Initialise animations used for enter button.
         */
        final TextView editText = userInputView;
        final Button button = enterButton;
        // REVERSE with one repeat plays each fade forward then back, 250 ms per pass after a 20 ms
        // start offset.
        inAnimation.setDuration(250);
        inAnimation.setStartOffset(20);
        inAnimation.setRepeatMode(Animation.REVERSE);
        inAnimation.setRepeatCount(1);
        inAnimation.setAnimationListener(new FinalInAnimationListener(this, button, editText));

        outAnimation.setDuration(250);
        outAnimation.setStartOffset(20);
        outAnimation.setRepeatMode(Animation.REVERSE);
        outAnimation.setRepeatCount(1);
        outAnimation.setAnimationListener(new FinalOutAnimationListener(this, button, editText));

        /*
          Level info
         */
        level = state.level;

        /*
          Timer
         */
        timer = new FinalCountdownTimer();
        // The clock starts here, before any key is wired, not on the first answer.
        timer.start();

        /*
          Initialise buttons
         */
        TextView userInput = findViewById(R.id.user_input_edit_text);

        // These use the same input view as userInputView; digit keys alternate between the two
        // Final listener classes, each indexed from 0 in its own sequence.
        Button digit1 = findViewById(R.id.key_1_button);
        Button digit2 = findViewById(R.id.key_2_button);
        Button digit3 = findViewById(R.id.key_3_button);
        Button digit4 = findViewById(R.id.key_4_button);
        Button digit5 = findViewById(R.id.key_5_button);
        Button digit6 = findViewById(R.id.key_6_button);
        Button digit7 = findViewById(R.id.key_7_button);
        Button digit8 = findViewById(R.id.key_8_button);
        Button digit9 = findViewById(R.id.key_9_button);
        Button digit0 = findViewById(R.id.key_0_button);

        Button backspaceButton = findViewById(R.id.key_backspace_button);

        digit1.setOnClickListener(new FinalDigitKeyListener(this, userInput, 0));
        digit2.setOnClickListener(new FinalDigitKeyListener(this, userInput, 1));
        digit3.setOnClickListener(new FinalShiftedDigitKeyListener(this, userInput, 0));
        digit4.setOnClickListener(new FinalDigitKeyListener(this, userInput, 2));
        digit5.setOnClickListener(new FinalShiftedDigitKeyListener(this, userInput, 1));
        digit6.setOnClickListener(new FinalDigitKeyListener(this, userInput, 3));
        digit7.setOnClickListener(new FinalShiftedDigitKeyListener(this, userInput, 2));
        digit8.setOnClickListener(new FinalDigitKeyListener(this, userInput, 4));
        digit9.setOnClickListener(new FinalShiftedDigitKeyListener(this, userInput, 3));
        digit0.setOnClickListener(new FinalDigitKeyListener(this, userInput, 5));

        backspaceButton.setOnClickListener(new ActionClickListener(userInput, 5));
        // On API 15 and below the backspace key shows keypad_back2 in place of its layout text.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            backspaceButton.setText(R.string.keypad_back2);
        }
        greaterThanButton.setOnClickListener(new SymbolClickListener(userInput, 5));
        lessThanButton.setOnClickListener(new ActionClickListener(userInput, 6));
        equalsButton.setOnClickListener(new SymbolClickListener(userInput, 6));
        undefinedButton.setOnClickListener(new ActionClickListener(userInput, 7));
        enterButton.setOnClickListener(new GameButtonClickListener(this, 1));

        /*
          Check if level contains negative questions or not.
          If it does, show remaining buttons, else hide them.
         */
        boolean negative = false;
        // Any question with a value below zero keeps the comparison keys; the loop checks every
        // question, and an empty list hides them.
        for (int i = 0; i < level.questions.size(); i++) {
            if (level.questions.get(i).value < 0.0) {
                negative = true;
            }
        }

        if (!negative) {
            // GONE removes the keys from layout as well as from view.
            greaterThanButton.setVisibility(View.GONE);
            lessThanButton.setVisibility(View.GONE);
            equalsButton.setVisibility(View.GONE);
            undefinedButton.setVisibility(View.GONE);
        }

        // First draw, with both counts at 0: "0/0 correct" and "Question 1/15".
        refreshCounters();
    }

    public final class FinalCountdownTimer extends CountDownTimer {

        public FinalCountdownTimer() { //300000 ms = 5 minutes.
            // 300000 ms in total, with a tick about every second.
            super(300000, 999);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            TextView timeRemaining = findViewById(R.id.time_remaining_text_view);
            // Shows time taken, not time left. Example: millisUntilFinished 60000 gives 240000 ms,
            // mins 240000 / 1000 / 60 = 4, sec 240 % 60 = 0, printed "4:00" and the minute-4
            // colour applied.
            int finishTime = (int) (300000 - millisUntilFinished);
            timeTaken = finishTime;
            int mins = Math.round(timeTaken) / 1000 / 60;
            int sec = Math.round(timeTaken) / 1000 % 60;
            String printTime = mins + ":" + (sec < 10 ? "0" : "") + sec;
            timeRemaining.setText(printTime);
            // Colours are never reset, so the minute-1 colour stays until minute 4 replaces it.
            if (mins == 1) {
                timeRemaining.setTextColor(Color.parseColor("#ffa500"));
            }
            if (mins == 4) {
                timeRemaining.setTextColor(Color.parseColor("#ff0000"));
            }
        }

        @Override
        public final void onFinish() {
            // timeTaken still holds the last tick's value when this runs.
            openResults();
        }
    }

    public final void openResults() {
        Intent intent = new Intent(this, ResultActivitySectionCFinal.class);
        // Milliseconds, under the extra key "timeTaken".
        intent.putExtra("timeTaken", timeTaken);
        startActivity(intent);
        // Finishing drops this screen from the back stack and leads to onDestroy stopping the
        // timer.
        this.finish();
    }

    @Override
    public final void onBackPressed() {
        // Back is replaced by this dialog; super.onBackPressed is never called, so only the
        // dialog's buttons leave or resume.
        final Dialog dialog = new Dialog(GameActivitySectionCFinal.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_level);
        Window window = dialog.getWindow();
        // Clears the default dialog backdrop so only the layout shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("Exit");
        Button exit = dialog.findViewById(R.id.exitButton);
        exit.setEnabled(true);
        exit.setOnClickListener(new GameButtonClickListener(this, 0));
        Button resume = dialog.findViewById(R.id.resumeButton);
        resume.setEnabled(true);
        resume.setOnClickListener(new DialogButtonListener(dialog, 3));
        dialog.show();
    }

    /**
     * Accepts the append only while the field is empty or purely digits: "40" plus "5" becomes
     * "405", while a field holding any other character stays unchanged.
     */
    public final void appendInput(TextView userInput, String append) {
        String s = userInput.getText().toString();
        if ((s.matches("\\d+")) || (s.isEmpty())) {
            userInput.append(append);
        }
    }

    public final void refreshCounters() {
        TextView correctCounterTextView = findViewById(R.id.correct_counter_text_view);
        // Example: 7 correct after 9 answered shows "7/9 correct" and "Question 10/15".
        String correctCounterText = correctCount + "/" + questionIndex + " correct";
        correctCounterTextView.setText(correctCounterText);
        TextView questionCounterTextView = findViewById(R.id.question_counter_text_view);
        String questionCounterText = "Question " + (questionIndex + 1) + "/" + 15;
        questionCounterTextView.setText(questionCounterText);
        TextView questionTextView = findViewById(R.id.question_text_view);
        // Skips the list lookup at index 15, leaving the last question text in place.
        if(questionIndex != 15) {
            String questionText = level.questions.get(questionIndex).text;
            questionTextView.setText(questionText);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer and the answer sounds go with this screen; the next game screen makes its own.
        timer.cancel();
        rightAnswerPlayer.release();
        wrongAnswerPlayer.release();
        super.onDestroy();
    }
}
