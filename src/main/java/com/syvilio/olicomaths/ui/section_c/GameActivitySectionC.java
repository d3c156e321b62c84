/*
 * Runs one timed five-minute round of a level's questions, which are answered through an on-screen
 * keypad while the system keyboard stays off. onCreate takes the level from the shared
 * SessionState singleton, loads the two answer sounds, wires every key to a listener that receives
 * this activity and the input field, starts the timer and draws the first question. The counters
 * and question index are public fields that refreshCounters renders into the header and question
 * views. The round ends in openResults when the timer finishes, and onDestroy releases the timer
 * and sounds.
 */
package com.syvilio.olicomaths.ui.section_c;

import common.ActivityClickListener;
import common.ButtonClickListener;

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
import controls.SymbolClickListener;

import core.SessionState;

import dialogs.ResumeClickListener;

import f.j_2;

import handlers.DigitKeyListener;
import handlers.InAnimationListener;
import handlers.OutAnimationListener;
import handlers.ShiftedDigitKeyListener;

import model.LevelInfo;

import storage.SaveManager;

public class GameActivitySectionC extends j_2 {

    /**
     * The timer's onTick writes elapsed milliseconds into timeTaken, which openResults forwards to
     * the result screen.
     */
    public CountdownTimer timer;
    public LevelInfo level;
    public TextView userInputView;
    public boolean saved;

    /**
     * correctCount and questionIndex feed refreshCounters; questionIndex also picks the question
     * shown, and the value 15 is treated as past the last question.
     */
    public int correctCount = 0;
    public int questionIndex = 0;
    public int timeTaken = 0;

    /**
     * Static, so one pair exists per class: each onCreate replaces them and onDestroy releases
     * them.
     */
    public static MediaPlayer rightAnswerPlayer;
    public static MediaPlayer wrongAnswerPlayer;

    public Button greaterThanButton;
    public Button lessThanButton;
    public Button equalsButton;
    public Button undefinedButton;
    public Button enterButton;

    /**
     * Both fade alpha from 0 to 1; onCreate sets their timing and listeners before the enter
     * button can run them.
     */
    public final AlphaAnimation inAnimation = new AlphaAnimation(0.0f, 1.0f);
    public final AlphaAnimation outAnimation = new AlphaAnimation(0.0f, 1.0f);

    public SessionState state;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);

        // state.level must be set before this screen opens, because the negative-value scan and
        // refreshCounters dereference the level.
        state = SessionState.instance;

        rightAnswerPlayer = MediaPlayer.create(GameActivitySectionC.this, R.raw.right_answer);
        rightAnswerPlayer.setVolume(0.75f, 0.75f);
        rightAnswerPlayer.setLooping(false);
        wrongAnswerPlayer = MediaPlayer.create(GameActivitySectionC.this, R.raw.wrong_asnwer);
        wrongAnswerPlayer.setVolume(0.75f, 0.75f);
        wrongAnswerPlayer.setLooping(false);

        SaveManager mSaveManager = new SaveManager(this);
        // Read once at creation; a save made or removed later is not reflected in this field.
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
        // With REVERSE and one repeat the fade plays forward and then backward, each pass lasting
        // 250 ms after the 20 ms offset.
        inAnimation.setDuration(250);
        inAnimation.setStartOffset(20);
        inAnimation.setRepeatMode(Animation.REVERSE);
        inAnimation.setRepeatCount(1);
        inAnimation.setAnimationListener(new InAnimationListener(this, button, editText));

        outAnimation.setDuration(250);
        outAnimation.setStartOffset(20);
        outAnimation.setRepeatMode(Animation.REVERSE);
        outAnimation.setRepeatCount(1);
        outAnimation.setAnimationListener(new OutAnimationListener(this, button, editText));

        /*
          Level info
         */
        level = state.level;

        /*
          Timer
         */
        timer = new CountdownTimer();
        // Started before the keypad is wired, so the clock runs from this point in onCreate, not
        // from the first key press.
        timer.start();

        /*
          Initialise buttons
         */
        TextView userInput = findViewById(R.id.user_input_edit_text);

        // userInput is the same view as userInputView; the digit keys alternate between two
        // listener classes, each numbered from 0 in its own sequence.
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

        digit1.setOnClickListener(new DigitKeyListener(this, userInput, 0));
        digit2.setOnClickListener(new DigitKeyListener(this, userInput, 1));
        digit3.setOnClickListener(new ShiftedDigitKeyListener(this, userInput, 0));
        digit4.setOnClickListener(new DigitKeyListener(this, userInput, 2));
        digit5.setOnClickListener(new ShiftedDigitKeyListener(this, userInput, 1));
        digit6.setOnClickListener(new DigitKeyListener(this, userInput, 3));
        digit7.setOnClickListener(new ShiftedDigitKeyListener(this, userInput, 2));
        digit8.setOnClickListener(new DigitKeyListener(this, userInput, 4));
        digit9.setOnClickListener(new ShiftedDigitKeyListener(this, userInput, 3));
        digit0.setOnClickListener(new DigitKeyListener(this, userInput, 5));

        backspaceButton.setOnClickListener(new ActionClickListener(userInput, 2));
        // On API 15 and below the backspace key shows the keypad_back2 string instead of its
        // layout text.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            backspaceButton.setText(R.string.keypad_back2);
        }
        greaterThanButton.setOnClickListener(new SymbolClickListener(userInput, 3));
        lessThanButton.setOnClickListener(new ActionClickListener(userInput, 3));
        equalsButton.setOnClickListener(new SymbolClickListener(userInput, 4));
        undefinedButton.setOnClickListener(new ActionClickListener(userInput, 4));
        enterButton.setOnClickListener(new ActivityClickListener(this, 3));

        /*
          Check if level contains negative questions or not.
          If it does, show remaining buttons, else hide them.
         */
        boolean negative = false;
        // The scan does not stop at the first hit; any question whose value is below zero keeps
        // the four extra keys. An empty question list leaves negative false, so the keys are
        // hidden.
        for (int i = 0; i < level.questions.size(); i++) {
            if (level.questions.get(i).value < 0.0) {
                negative = true;
            }
        }

        if (!negative) {
            // GONE also frees the keys' layout space, unlike INVISIBLE.
            greaterThanButton.setVisibility(View.GONE);
            lessThanButton.setVisibility(View.GONE);
            equalsButton.setVisibility(View.GONE);
            undefinedButton.setVisibility(View.GONE);
        }

        // Draws the first counters and question with both counts at 0: "0/0 correct" and "Question
        // 1/15".
        refreshCounters();
    }

    public final class CountdownTimer extends CountDownTimer {

        public CountdownTimer() { //300000 ms = 5 minutes.
            // Counts down from 300000 ms, calling onTick about once a second.
            super(300000, 999);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            TextView timeRemaining = findViewById(R.id.time_remaining_text_view);
            // The label shows elapsed rather than remaining time. Example: millisUntilFinished
            // 234500 gives 65500 ms taken, mins 65500 / 1000 / 60 = 1, sec 65 % 60 = 5, printed
            // "1:05".
            int finishTime = (int) (300000 - millisUntilFinished);
            timeTaken = finishTime;
            int mins = Math.round(timeTaken) / 1000 / 60;
            int sec = Math.round(timeTaken) / 1000 % 60;
            String printTime = mins + ":" + (sec < 10 ? "0" : "") + sec;
            timeRemaining.setText(printTime);
            // The colour is never reset, so the minute-1 colour holds through minutes 2 and 3
            // until minute 4 applies the second one.
            if (mins == 1) {
                timeRemaining.setTextColor(Color.parseColor("#ffa500"));
            }
            if (mins == 4) {
                timeRemaining.setTextColor(Color.parseColor("#ff0000"));
            }
        }

        @Override
        public final void onFinish() {
            // timeTaken keeps the value from the last tick, since onFinish does not update it.
            openResults();
        }
    }

    public final void openResults() {
        Intent intent;
        // The online flag in SessionState decides which result screen receives the round.
        if(state.online){
            intent = new Intent(this, ResultActivitySectionCOnline.class);
        }
        else {
            intent = new Intent(this, ResultActivitySectionCOffline.class);
        }
        // Sent in milliseconds under the key "timeTaken", where the result screen reads it.
        intent.putExtra("timeTaken", timeTaken);
        startActivity(intent);
        // Finishing removes this screen from the back stack, which also leads to onDestroy
        // cancelling the timer.
        this.finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back never leaves the round directly; the dialog's
        // exit and resume buttons decide.
        final Dialog dialog = new Dialog(GameActivitySectionC.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_level);
        Window window = dialog.getWindow();
        // The transparent window background removes the default dialog backdrop behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("Exit");
        Button exit = dialog.findViewById(R.id.exitButton);
        exit.setEnabled(true);
        exit.setOnClickListener(new ButtonClickListener(this, 7));
        Button resume = dialog.findViewById(R.id.resumeButton);
        resume.setEnabled(true);
        resume.setOnClickListener(new ResumeClickListener(dialog, 1));
        dialog.show();
    }

    /**
     * Appends only while the field is empty or all digits: "12" plus "3" gives "123", but once the
     * field holds any other character the append is ignored.
     */
    public final void appendInput(TextView userInput, String append) {
        String s = userInput.getText().toString();
        if ((s.matches("\\d+")) || (s.isEmpty())) {
            userInput.append(append);
        }
    }

    public final void refreshCounters() {
        TextView correctCounterTextView = findViewById(R.id.correct_counter_text_view);
        // Example: 3 correct after 5 answered gives "3/5 correct" and "Question 6/15".
        String correctCounterText = correctCount + "/" + questionIndex + " correct";
        correctCounterTextView.setText(correctCounterText);
        TextView questionCounterTextView = findViewById(R.id.question_counter_text_view);
        String questionCounterText = "Question " + (questionIndex + 1) + "/" + 15;
        questionCounterTextView.setText(questionCounterText);
        TextView questionTextView = findViewById(R.id.question_text_view);
        // At index 15 the question text is left as it was and the list is not read, so get is
        // never called with 15.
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
