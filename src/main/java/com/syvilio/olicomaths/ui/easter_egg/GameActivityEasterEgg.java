/*
 * Runs the easter-egg quiz screen. It takes the level and mode from AppState.instance and shows
 * one question at a time from questions.questions, with the position in currentQuestion and the
 * score in correctCount. The keypad buttons get this activity through DigitClickListener, so they
 * can call appendDigit, and the enter key goes through ClickRouter with code 5. Two alpha
 * animations, each tied to an AnswerAnimationListener with flag 0 or 1, and two static MediaPlayer
 * sounds are set up once in onCreate. openResult hands correctCount to ResultActivityEasterEgg and
 * closes this screen.
 */
package com.syvilio.olicomaths.ui.easter_egg;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.j1_2;

import androidx.appcompat.app.AppCompatActivity;

import com.syvilio.olicomaths.R;

import core.AppState;

import app.ui.countdown.GameCountdownTimer;

import easteregg.AnswerAnimationListener;
import easteregg.DigitClickListener;

import app.listeners.DialogButtonListener;

import model.BaseLevel;

import app.listeners2.ClickRouter;

import app.store.TmtDatabaseHelper;

import app.ui.widgets.DialogClickListener;

public class GameActivityEasterEgg extends AppCompatActivity {

    /**
     * Static so ResultActivityEasterEgg can reach them by class name; each onCreate replaces both
     * with new players.
     */
    public static MediaPlayer correctSound;
    public static MediaPlayer wrongSound;

    /**
     * Level taken from AppState.instance in onCreate; its questions list gives the question count
     * and the answers checked for sign.
     */
    public BaseLevel questions;

    public TextView userInput;
    public Button enter, greaterThan, lessThan, equals, undefined;
    public GameCountdownTimer timer;

    /**
     * Both fade a view from fully transparent to fully opaque; onCreate sets their timing and
     * listeners before any answer can start them.
     */
    public final AlphaAnimation correctAnimation = new AlphaAnimation(0f, 1f), wrongAnimation = new AlphaAnimation(0f, 1f);

    public String mode;

    /**
     * Number of right answers so far; openResult sends it as the "correctCounter" extra.
     */
    public int correctCount = 0;
    public boolean soundOn;

    /**
     * Zero-based index of the question on screen; when it reaches the list size, updateScoreboard
     * leaves the question text as it was.
     */
    public int currentQuestion = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        final AppState appState = AppState.instance;
        // MediaPlayer.create returns a player that is already prepared, so it can be started later
        // with no separate prepare step.
        correctSound = MediaPlayer.create(this, R.raw.right_answer);
        correctSound.setVolume(0.75f, 0.75f);
        correctSound.setLooping(false);

        wrongSound = MediaPlayer.create(this, R.raw.wrong_asnwer);
        wrongSound.setVolume(0.75f, 0.75f);
        wrongSound.setLooping(false);

        TmtDatabaseHelper db = new TmtDatabaseHelper(this);

        // Read once here; a change to the sound setting while this screen is open is not seen.
        soundOn = db.hasSoundActive();

        userInput = (TextView) findViewById(R.id.user_input_edit_text);
        // TYPE_NULL keeps the soft keyboard from opening on this field, so input comes from the
        // keypad buttons.
        userInput.setInputType(InputType.TYPE_NULL);
        userInput.clearAnimation();


        enter = (Button) findViewById(R.id.key_enter_button);
        greaterThan = (Button) findViewById(R.id.key_greater_than_button);
        lessThan = (Button) findViewById(R.id.key_less_than_button);
        equals = (Button) findViewById(R.id.key_equals_button);
        undefined = (Button) findViewById(R.id.key_undefined_button);

        /*
            Correctness animation
         */
        correctAnimation.setDuration(250);
        correctAnimation.setStartOffset(20);
        // REVERSE with one repeat makes the view fade in over 250 ms and then back out over 250
        // ms.
        correctAnimation.setRepeatMode(Animation.REVERSE);
        correctAnimation.setRepeatCount(1);
        // The last argument, 0 here and 1 for wrongAnimation, is all that tells the two
        // AnswerAnimationListener instances apart.
        correctAnimation.setAnimationListener(new AnswerAnimationListener(this, enter, userInput, 0));

        /*
            Wrongness animation
         */
        wrongAnimation.setDuration(250);
        wrongAnimation.setStartOffset(20);
        wrongAnimation.setRepeatMode(Animation.REVERSE);
        wrongAnimation.setRepeatCount(1);
        wrongAnimation.setAnimationListener(new AnswerAnimationListener(this, enter, userInput, 1));

        mode = appState.mode;
        questions = appState.level;

        // Started before the keypad is wired and cancelled in onDestroy.
        timer = new GameCountdownTimer(this, 9, null);
        timer.start();

        // Same view as userInput, looked up again; the keypad listeners write into it.
        TextView editText = (TextView) findViewById(R.id.user_input_edit_text);

        Button keyButton1 = (Button) findViewById(R.id.key_1_button),
                keyButton2 = (Button) findViewById(R.id.key_2_button),
                keyButton3 = (Button) findViewById(R.id.key_3_button),
                keyButton4 = (Button) findViewById(R.id.key_4_button),
                keyButton5 = (Button) findViewById(R.id.key_5_button),
                keyButton6 = (Button) findViewById(R.id.key_6_button),
                keyButton7 = (Button) findViewById(R.id.key_7_button),
                keyButton8 = (Button) findViewById(R.id.key_8_button),
                keyButton9 = (Button) findViewById(R.id.key_9_button),
                keyButton0 = (Button) findViewById(R.id.key_0_button),
                keyButtonBackspace = (Button) findViewById(R.id.key_backspace_button);

        // The index follows keypad order rather than the digit, so key 1 gets 0 and key 0 gets 9.
        keyButton1.setOnClickListener(new DigitClickListener(this, editText, 0));
        keyButton2.setOnClickListener(new DigitClickListener(this, editText, 1));
        keyButton3.setOnClickListener(new DigitClickListener(this, editText, 2));
        keyButton4.setOnClickListener(new DigitClickListener(this, editText, 3));
        keyButton5.setOnClickListener(new DigitClickListener(this, editText, 4));
        keyButton6.setOnClickListener(new DigitClickListener(this, editText, 5));
        keyButton7.setOnClickListener(new DigitClickListener(this, editText, 6));
        keyButton8.setOnClickListener(new DigitClickListener(this, editText, 7));
        keyButton9.setOnClickListener(new DigitClickListener(this, editText, 8));
        keyButton0.setOnClickListener(new DigitClickListener(this, editText, 9));

        j1_2.p(editText, 16, keyButtonBackspace);

        // On API 15 and below the backspace key gets the keypad_back2 label instead.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            keyButtonBackspace.setText(R.string.keypad_back2);
        }

        j1_2.p(editText, 17, greaterThan);
        j1_2.p(editText, 18, lessThan);
        j1_2.p(editText, 19, equals);
        j1_2.p(editText, 20, undefined);

        enter.setOnClickListener(new ClickRouter(5,this));

        // Getting negative answer bool
        boolean negativeAnswer = false;
        // Checks every answer in the level; one negative answer anywhere is enough to keep the
        // four symbol keys.
        for (int i = 0; i < questions.questions.size(); i++) {
            double answer = questions.questions.get(i).answer;
            if (answer < 0) {
                negativeAnswer = true;
            }
        }

        // With no negative answer, e.g. answers 3, 7 and 12, the four symbol keys are set to GONE
        // and take no space in the layout.
        if (!negativeAnswer){
            greaterThan.setVisibility(android.view.View.GONE);
            lessThan.setVisibility(android.view.View.GONE);
            equals.setVisibility(android.view.View.GONE);
            undefined.setVisibility(android.view.View.GONE);
        }

        // Fills both counters and the first question; it needs questions to be set above.
        updateScoreboard();
    }

    /**
     * finish removes this screen, so onDestroy runs and frees the timer and the sounds.
     */
    public final void openResult(){
        Intent result = new Intent(this, ResultActivityEasterEgg.class);
        result.putExtra("correctCounter",correctCount);
        startActivity(result);
        finish();
    }

    /**
     * Appends only while the field is empty or all digits: "12" plus "3" gives "123", but once any
     * other character is in the field no digit is added.
     */
    public final void appendDigit(final TextView editText, final String digit) {
        String text = editText.getText().toString();

        if (text.matches("\\d+") || text.isEmpty()) {
            editText.append(digit);
        }
    }

    /**
     * Example: with 10 questions, 2 answered and 1 right, the board reads "1/2 correct" and the
     * counter "Question 3/10".
     */
    public final void updateScoreboard() {
        TextView scoreBoard = (TextView) findViewById(R.id.correct_counter_text_view);
        scoreBoard.setText(correctCount + "/" + currentQuestion + " correct");

        TextView levelText = (TextView) findViewById(R.id.question_counter_text_view);
        levelText.setText("Question " + (currentQuestion + 1) + "/" + questions.questions.size());

        TextView currentQuestionText = (TextView) findViewById(R.id.question_text_view);
        // Past the last question, e.g. index 10 of 10, get would be out of range, so the question
        // text is left unchanged.
        if(currentQuestion == questions.questions.size()){

        }
        else currentQuestionText.setText(questions.questions.get(currentQuestion).text);
    }

    @Override
    public final void onBackPressed(){
        // Back does not leave at once; it opens a dialog whose exit button uses
        // DialogClickListener with code 8 and whose resume button uses DialogButtonListener with
        // code 6.
        final Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit_level);
        // A transparent window background lets the dialog_exit_level layout set the visible shape.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialog.setTitle("Exit");

        Button exitButton = (Button) exitDialog.findViewById(R.id.exitButton);
        exitButton.setEnabled(true);
        exitButton.setOnClickListener(new DialogClickListener(this, 8, exitDialog));
        Button resumeButton = (Button) exitDialog.findViewById(R.id.resumeButton);
        resumeButton.setEnabled(true);
        resumeButton.setOnClickListener(new DialogButtonListener(exitDialog, 6));

        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The timer and the answer sounds go with this screen; the next game screen makes its own.
        timer.cancel();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }
}
