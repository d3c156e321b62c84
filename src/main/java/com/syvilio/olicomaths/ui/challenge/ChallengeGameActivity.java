/*
 * Runs one timed challenge round. Questions come from the shared AppState level, answers are typed
 * on an on-screen keypad into a text view whose system keyboard is disabled, and checkAnswer
 * compares the entry with the current question's numeric answer. A correct answer advances
 * questionIndex and redraws through refreshQuestion; a wrong one clears the input and keeps the
 * same question. After the last question the timer is cancelled and openResultScreen passes
 * elapsedTime to the online or offline result screen. The answer sounds are static fields created
 * in onCreate and released in onDestroy along with the timer.
 */
package com.syvilio.olicomaths.ui.challenge;

import model.BaseLevel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.j1_2;

import core.AppState;

import com.syvilio.olicomaths.R;

import app.listeners.DialogButtonListener;

import app.store.TmtDatabaseHelper;

import app.ui.countdown.GameCountdownTimer;
import app.ui.countdown.KeyPressListener;

import app.challenge.AnswerFeedbackAnimationListener;
import app.challenge.GameExitClickListener;
import app.challenge.KeypadDigitListener3;

import androidx.appcompat.app.AppCompatActivity;

public class ChallengeGameActivity extends AppCompatActivity {
    /**
     * Created and started in onCreate, cancelled on the last correct answer and again in
     * onDestroy.
     */
    public GameCountdownTimer timer;
    /**
     * Both animations fade from transparent to opaque; their AnswerFeedbackAnimationListener
     * instances get codes 0 and 1 to tell correct feedback from wrong.
     */
    public final AlphaAnimation correctAnimation = new AlphaAnimation(0.0f, 1.0f);
    public final AlphaAnimation wrongAnimation = new AlphaAnimation(0.0f, 1.0f);
    public BaseLevel questions;
    /**
     * Only a correct answer raises this and questionIndex, and it raises both, so within this
     * class the two always hold the same value.
     */
    public int correctCount = 0;
    public int questionIndex = 0;
    /**
     * Starts at 0 and is not changed within this class; openResultScreen sends its current value
     * as the timeTaken extra.
     */
    public int elapsedTime = 0;
    public AppState appState;
    public Button enterButton;
    public Button greaterThanButton;
    public Button lessThanButton;
    public Button equalsButton;
    public Button undefinedButton;
    public TextView answerInput;
    /**
     * Read once in onCreate, so a change to the sound setting during a round only applies to the
     * next game screen.
     */
    public boolean soundEnabled;
    public static MediaPlayer rightAnswerSound;
    public static MediaPlayer wrongAnswerSound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        appState = AppState.instance;

        // Initialise the sounds
        rightAnswerSound = MediaPlayer.create(this, R.raw.right_answer);
        // Volume 0.75 on both channels and no looping, so each start plays the clip once.
        rightAnswerSound.setVolume(0.75f, 0.75f);
        rightAnswerSound.setLooping(false);

        wrongAnswerSound = MediaPlayer.create(this, R.raw.wrong_asnwer);
        wrongAnswerSound.setVolume(0.75f, 0.75f);
        wrongAnswerSound.setLooping(false);

        // Determine if we should play the sounds
        final TmtDatabaseHelper soundSettings = new TmtDatabaseHelper(this);
        soundEnabled = soundSettings.hasSoundActive();

        // Get the views
        answerInput = findViewById(R.id.user_input_edit_text);
        // TYPE_NULL keeps the system keyboard from opening, so input arrives from the keypad
        // buttons and the key listener.
        answerInput.setInputType(InputType.TYPE_NULL);
        answerInput.clearAnimation();
        answerInput.setOnKeyListener(new KeyPressListener(this, 1));
        enterButton = findViewById(R.id.key_enter_button);
        greaterThanButton = findViewById(R.id.key_greater_than_button);
        lessThanButton = findViewById(R.id.key_less_than_button);
        equalsButton = findViewById(R.id.key_equals_button);
        undefinedButton = findViewById(R.id.key_undefined_button);

        // Prepare the UI animations
        correctAnimation.setDuration(250);
        correctAnimation.setStartOffset(20);
        correctAnimation.setRepeatMode(Animation.REVERSE);
        correctAnimation.setRepeatCount(1);
        correctAnimation.setAnimationListener(new AnswerFeedbackAnimationListener(this, enterButton, answerInput, 0));
        wrongAnimation.setDuration(250);
        wrongAnimation.setStartOffset(20);
        wrongAnimation.setRepeatMode(Animation.REVERSE);
        wrongAnimation.setRepeatCount(1);
        wrongAnimation.setAnimationListener(new AnswerFeedbackAnimationListener(this, enterButton, answerInput, 1));

        questions = appState.level;

        // Start the new game timer
        int maxCountdownTime = 7;
        this.timer = new GameCountdownTimer(this, maxCountdownTime, 0);
        this.timer.start();

        // Prepare the keypad buttons
        TextView answer = findViewById(R.id.user_input_edit_text);
        Button key1 = findViewById(R.id.key_1_button);
        Button key2 = findViewById(R.id.key_2_button);
        Button key3 = findViewById(R.id.key_3_button);
        Button key4 = findViewById(R.id.key_4_button);
        Button key5 = findViewById(R.id.key_5_button);
        Button key6 = findViewById(R.id.key_6_button);
        Button key7 = findViewById(R.id.key_7_button);
        Button key8 = findViewById(R.id.key_8_button);
        Button key9 = findViewById(R.id.key_9_button);
        Button key0 = findViewById(R.id.key_0_button);
        Button keyBack = findViewById(R.id.key_backspace_button);

        // KeypadDigitListener3 codes run 0 to 9 for keys 1 through 9 and then 0, so a key's code
        // is one less than its digit, except key 0, which uses 9.
        key1.setOnClickListener(new KeypadDigitListener3(this, answer, 0));
        key2.setOnClickListener(new KeypadDigitListener3(this, answer, 1));
        key3.setOnClickListener(new KeypadDigitListener3(this, answer, 2));
        key4.setOnClickListener(new KeypadDigitListener3(this, answer, 3));
        key5.setOnClickListener(new KeypadDigitListener3(this, answer, 4));
        key6.setOnClickListener(new KeypadDigitListener3(this, answer, 5));
        key7.setOnClickListener(new KeypadDigitListener3(this, answer, 6));
        key8.setOnClickListener(new KeypadDigitListener3(this, answer, 7));
        key9.setOnClickListener(new KeypadDigitListener3(this, answer, 8));
        key0.setOnClickListener(new KeypadDigitListener3(this, answer, 9));

        j1_2.p(answer, 11, keyBack);
        // Older APIs use a text label for the back key
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            keyBack.setText(R.string.keypad_back2);
        }
        j1_2.p(answer, 12, greaterThanButton);
        j1_2.p(answer, 13, lessThanButton);
        j1_2.p(answer, 14, equalsButton);
        j1_2.p(answer, 15, undefinedButton);
        // The enter key uses GameExitClickListener code 1; the exit dialog's button uses code 0 of
        // the same class.
        enterButton.setOnClickListener(new GameExitClickListener(this, 1));

        // Hide special buttons if no question has a special answer
        boolean hasSpecial = false;
        for (int i = 0; i < questions.questions.size(); i++) {
            if (questions.questions.get(i).answer < 0) {
                hasSpecial = true;
            }
        }
        if (!hasSpecial) {
            greaterThanButton.setVisibility(View.GONE);
            lessThanButton.setVisibility(View.GONE);
            equalsButton.setVisibility(View.GONE);
            undefinedButton.setVisibility(View.GONE);
        }

        // Draw the first question on screen
        refreshQuestion();
    }

    // Refresh the question
    public void refreshQuestion() {
        // Update the correct question count
        TextView correctCounterContainer = findViewById(R.id.correct_counter_text_view);
        correctCounterContainer.setText(correctCount + "/" + questionIndex + " correct");

        // Update the question index count
        TextView questionIndexContainer = findViewById(R.id.question_counter_text_view);
        // The total shown is fixed at 15 rather than taken from the size of the question list.
        questionIndexContainer.setText("Question " + (questionIndex + 1) + "/15");

        // Update the question text
        TextView questionContainer = findViewById(R.id.question_text_view);
        // With 15 questions, the last correct answer leaves questionIndex at 15, one past the last
        // index, so the question text is not read while the counters above still update.
        if (questionIndex != 15) {
            questionContainer.setText(questions.questions.get(questionIndex).text);
        }
    }

    public void appendDigit(TextView gridInput, String keyPressed) {
        // Appends only while the field is empty or all digits, so once a symbol such as > is in
        // the field no further key is added.
        String input = gridInput.getText().toString();
        // Should be a number or an empty string
        if (input.matches("\\d+") || input.isEmpty()) {
           gridInput.append(keyPressed);
        }
    }

    public void checkAnswer() {
        // Check to see if the answer is correct
        boolean isCorrect;
        String userAnswer = answerInput.getText().toString();
        // Map the special answer symbols to their negative codes
        if (!userAnswer.matches("\\d+")) {
            switch(userAnswer) {
                case ">":
                    userAnswer = "-1";
                    break;
                case "<":
                    userAnswer = "-2";
                    break;
                case "=":
                    userAnswer = "-3";
                    break;
                case "UNDEFINED":
                    userAnswer = "-4";
                    break;
                default:
                    break;
            }
        }
        // Don't process an empty string as an answer
        if (userAnswer.length() == 0) {
            Context context = getApplicationContext();
            CharSequence text = "Please type an answer";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        else {
            // Compared as doubles, so a typed 12 matches a stored answer of 12.0; text that is
            // neither digits nor a mapped symbol would make parseDouble throw
            // NumberFormatException.
            if (questions.questions.get(questionIndex).answer == Double.parseDouble(userAnswer)) {
                isCorrect = true;
            } else {
                isCorrect = false;
            }

            if (isCorrect) {
                // If the clip is still playing from a quick earlier answer it is rewound to the
                // start; it is then started again only when sound is enabled.
                if (rightAnswerSound.isPlaying()) {
                    rightAnswerSound.seekTo(0);
                }
                if (soundEnabled) {
                    rightAnswerSound.start();
                }
                correctCount++;
                answerInput.setText("");
                answerInput.startAnimation(correctAnimation);
                questionIndex++;
                // With 15 questions, answering index 14 correctly makes questionIndex 15 and ends
                // the round; refreshQuestion below still runs while the activity finishes.
                if (questionIndex == questions.questions.size()) {
                    timer.cancel();
                    openResultScreen();
                }
                refreshQuestion();
            } else {
                if (wrongAnswerSound.isPlaying()) {
                    wrongAnswerSound.seekTo(0);
                }
                if (soundEnabled) {
                    wrongAnswerSound.start();
                }
                // questionIndex is left unchanged, so the same question stays on screen for
                // another try.
                answerInput.setText("");
                answerInput.startAnimation(wrongAnimation);
            }
        }
    }

    // Opens the result screen based on network mode
    public void openResultScreen() {
        Intent intent;
        if (appState.online) {
            intent = new Intent(ChallengeGameActivity.this, ChallengeResultOnlineActivity.class);
        } else {
            intent = new Intent(ChallengeGameActivity.this, ChallengeResultOfflineActivity.class);
        }
        // A round that ran out of time has no finished time: the extra is left out, so the result
        // screen reads -1.
        if (questionIndex == questions.questions.size()) {
            // With a full list this holds only right after the last correct answer, which is when
            // elapsedTime is sent.
            intent.putExtra("timeTaken", this.elapsedTime);
        }
        startActivity(intent);
        // finish removes the game screen, so back from the result screen cannot return to the
        // finished round.
        finish();
    }

    @Override
    // Quick confirmation is required to exit the game
    public void onBackPressed() {
        // The dialog only offers the choice: exiting goes through GameExitClickListener code 0,
        // and resuming through DialogButtonListener code 4, which receives the dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_level);
        // A transparent window background leaves only the drawing of dialog_exit_level visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("Exit");

        Button dialogExitButton = dialog.findViewById(R.id.exitButton);
        dialogExitButton.setEnabled(true);
        dialogExitButton.setOnClickListener(new GameExitClickListener(this, 0));

        Button dialogResumeButton = dialog.findViewById(R.id.resumeButton);
        dialogResumeButton.setEnabled(true);
        dialogResumeButton.setOnClickListener(new DialogButtonListener(dialog, 4));

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The timer and the answer sounds go with this screen; the next game screen makes its own.
        timer.cancel();
        // Once released these static players cannot be played again; a later game screen creates
        // new ones in its own onCreate.
        rightAnswerSound.release();
        wrongAnswerSound.release();
        super.onDestroy();
    }
}
