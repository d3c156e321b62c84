/*
 * Runs one level of questions taken from the shared session. Digits and symbols typed on on-screen
 * keys build an answer in a text view, checkAnswer scores it against the current question, and
 * after the last question the answers go to a result screen. onCreate must finish before any key
 * is pressed, since it loads the sounds, the sound setting, the mode, the practice flag and the
 * level, starts the countdown unless in practice, and wires every key. questionCounter and
 * correctCounter hold the shared progress: checkAnswer advances them, refreshDisplay draws them,
 * and openResults passes the count and the recorded answers on.
 */
package com.syvilio.olicomaths.ui.shared;

import model.BaseLevel;
import model.Question;

import android.app.Dialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.j1_2;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionResultActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationResultActivity;

import app.listeners.DialogButtonListener;
import app.listeners2.ClickRouter;
import app.ui.countdown.GameCountdownTimer;
import app.ui.countdown.KeyPressListener;
import app.handlers.AnswerAnimationListener;
import app.handlers.KeypadClickListener;
import app.ui.widgets.DialogClickListener;
import app.store.TmtDatabaseHelper;

import java.util.ArrayList;

/**
 * Plays a level of questions answered through an on-screen keypad.
 */
public class GameActivity extends AppCompatActivity {
    // Keys
    public Button enterButton;
    /**
     * These four symbol keys are hidden in onCreate unless some question in the level has a
     * negative answer, which is how checkAnswer encodes the symbols.
     */
    public Button greaterThanButton;
    public Button lessThanButton;
    public Button equalsButton;
    public Button undefinedButton;

    // Counter
    public int correctCounter = 0;
    /**
     * Zero-based index of the question being shown, and also the number answered so far. It is
     * advanced after every answer, right or wrong, and reaches questions.size() after the last
     * one.
     */
    public int questionCounter = 0;

    // Level sets
    public BaseLevel questionSet;

    // Audio
    public boolean soundActive;
    /**
     * Static, so each new game screen replaces both players in onCreate; onDestroy releases them.
     */
    public static MediaPlayer correctSound;
    public static MediaPlayer wrongSound;

    /**
     * One value per answered question, in question order; symbol answers are stored as their
     * negative codes, so ">" is kept as -1.0.
     */
    public final ArrayList<Double> userAnswers = new ArrayList<>();

    /**
     * Both fade the answer box in and back out; they differ only in the listener attached in
     * onCreate.
     */
    public final AlphaAnimation rightAnimation = new AlphaAnimation(0.0f, 1.0f);
    public final AlphaAnimation wrongAnimation = new AlphaAnimation(0.0f, 1.0f);

    // Timer
    public GameCountdownTimer timer;

    // Widgets
    public TextView userInputTextView;

    public String mode;
    /**
     * Kept as the string "true" or "false" and compared with equals, so any other value neither
     * starts the timer nor shows the practice label.
     */
    public String practice_mode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        AppState session = AppState.instance;

        correctSound = MediaPlayer.create(this, R.raw.right_answer);
        correctSound.setVolume(0.75f, 0.75f);
        correctSound.setLooping(false);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_asnwer);
        wrongSound.setVolume(0.75f, 0.75f);
        wrongSound.setLooping(false);

        // Read once per game screen; checkAnswer uses this cached value for every answer.
        soundActive = new TmtDatabaseHelper(this).hasSoundActive();

        mode = session.mode;
        practice_mode = session.user.practiceMode;

        questionSet = session.level;

        // start timer
        timer = new GameCountdownTimer(this, 14, null);
        // In practice mode the timer is built but never started; it still exists, so checkAnswer
        // and onDestroy can call cancel on it.
        if (practice_mode.equals("false")) {
            timer.start();
        }

        if (practice_mode.equals("true")) {
            TextView timerTextView = (TextView) findViewById(R.id.time_remaining_text_view);
            timerTextView.setTextColor(Color.parseColor(getString(R.color.olico_red)));
            timerTextView.setText(R.string.practice);
        }

        userInputTextView = (TextView) findViewById(R.id.user_input_edit_text);
        // TYPE_NULL keeps the soft keyboard from opening, so typing comes from the on-screen
        // keypad and the key listener set below.
        userInputTextView.setInputType(InputType.TYPE_NULL);
        userInputTextView.clearAnimation();
        userInputTextView.setOnKeyListener(new KeyPressListener(this, 3));

        enterButton = (Button) findViewById(R.id.key_enter_button);
        greaterThanButton = (Button) findViewById(R.id.key_greater_than_button);
        lessThanButton = (Button) findViewById(R.id.key_less_than_button);
        equalsButton = (Button) findViewById(R.id.key_equals_button);
        undefinedButton = (Button) findViewById(R.id.key_undefined_button);

        rightAnimation.setDuration(250);
        rightAnimation.setStartOffset(20);
        // REVERSE with one repeat plays the 250 ms fade in and then the same fade backwards, so
        // the box flashes once per answer.
        rightAnimation.setRepeatMode(Animation.REVERSE);
        rightAnimation.setRepeatCount(1);
        // The last argument, 0 here and 1 for the wrong animation, is what tells the two listeners
        // apart.
        rightAnimation.setAnimationListener(new AnswerAnimationListener(this, enterButton, userInputTextView, 0));

        wrongAnimation.setDuration(250);
        wrongAnimation.setStartOffset(20);
        wrongAnimation.setRepeatMode(Animation.REVERSE);
        wrongAnimation.setRepeatCount(1);
        wrongAnimation.setAnimationListener(new AnswerAnimationListener(this, enterButton, userInputTextView, 1));

        // Same view as userInputTextView, looked up again by the same id.
        TextView userInputEditText = (TextView) findViewById(R.id.user_input_edit_text);
        Button key1Button = (Button) findViewById(R.id.key_1_button);
        Button key2Button = (Button) findViewById(R.id.key_2_button);
        Button key3Button = (Button) findViewById(R.id.key_3_button);
        Button key4Button = (Button) findViewById(R.id.key_4_button);
        Button key5Button = (Button) findViewById(R.id.key_5_button);
        Button key6Button = (Button) findViewById(R.id.key_6_button);
        Button key7Button = (Button) findViewById(R.id.key_7_button);
        Button key8Button = (Button) findViewById(R.id.key_8_button);
        Button key9Button = (Button) findViewById(R.id.key_9_button);
        Button key0Button = (Button) findViewById(R.id.key_0_button);
        Button keyBackButton = (Button) findViewById(R.id.key_backspace_button);

        // Each digit key gets its own listener; the indices run 0 to 8 for keys 1 to 9, then 9 for
        // key 0.
        key1Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 0));
        key2Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 1));
        key3Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 2));
        key4Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 3));
        key5Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 4));
        key6Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 5));
        key7Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 6));
        key8Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 7));
        key9Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 8));
        key0Button.setOnClickListener(new KeypadClickListener(this, userInputEditText, 9));

        j1_2.p(userInputEditText, 22, keyBackButton);

        // Devices at or below ICE_CREAM_SANDWICH_MR1 get a different label on the backspace key.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            keyBackButton.setText(R.string.keypad_back2);

        j1_2.p(userInputEditText, 23, greaterThanButton);
        j1_2.p(userInputEditText, 24, lessThanButton);
        j1_2.p(userInputEditText, 25, equalsButton);
        j1_2.p(userInputEditText, 26, undefinedButton);

        enterButton.setOnClickListener(new ClickRouter(9, this));

        // determines whether or not we need non-number keys
        boolean requiresAdvancedKeys = false;
        // Scans every question; one negative answer is enough to keep the symbol keys. Example:
        // answers 4, 9 and 12 hide them, while 4, -2 and 12 keep them.
        for (int i = 0; i < questionSet.questions.size(); i++) {
            if (questionSet.questions.get(i).answer < 0) // if question's answer is negative
                requiresAdvancedKeys = true;
        }

        // hide the non-number keys if they are not required
        if (!requiresAdvancedKeys) {
            greaterThanButton.setVisibility(View.GONE);
            lessThanButton.setVisibility(View.GONE);
            equalsButton.setVisibility(View.GONE);
            undefinedButton.setVisibility(View.GONE);
        }

        // The first draw shows question 1 and a 0/0 score.
        refreshDisplay();
    }

    /**
     * Picks the result screen from mode, "A" for addition and "B" for multiplication; any other
     * mode returns without leaving the game screen.
     */
    public final void openResults() {
        Intent intent = null;
        if (mode.equals("A")) {
            intent = new Intent(this, AdditionResultActivity.class);
        } else if (mode.equals("B")) {
            intent = new Intent(this, MultiplicationResultActivity.class);
        } else {
            return;
        }

        // Sends every recorded answer and the number correct. The finish call afterwards removes
        // the game from the back stack, so back on the result screen does not return to it.
        intent.putExtra("userAnswers", userAnswers);
        intent.putExtra("correctCounter", correctCounter);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the typed text and turns symbol input into its negative code. It then compares the
     * answer with the current question's answer, records it, plays the matching sound and flash,
     * and moves on to the next question or to the results.
     */
    public final void checkAnswer() {
        String input = userInputTextView.getText().toString();

        // Only non-digit text is translated: ">" becomes -1, "<" -2, "=" -3 and "UNDEFINED" -4.
        // Other text, including the empty string, passes through unchanged.
        if (!input.matches("\\d+")) {
            // numeric conversion of string
            switch (input) {
                case ">":
                    input = "-1";
                    break;
                case "<":
                    input = "-2";
                    break;
                case "=":
                    input = "-3";
                    break;
                case "UNDEFINED":
                    input = "-4";
                    break;
            }
        }

        // Empty input gets a prompt and no score change, and the question stays the same.
        if (input.length() == 0) {
            Toast.makeText(getApplicationContext(), "Please type an answer", Toast.LENGTH_SHORT).show();
            return;
        }

        Question currentQuestion = questionSet.questions.get(questionCounter);

        double correctAnswer = currentQuestion.answer;

        double userAnswer = Double.parseDouble(input);

        // Exact double comparison, which works because answers are whole numbers or the symbol
        // codes. Example: answer 12 with input "12" parses to 12.0 and is correct; "<" becomes
        // -2.0 and matches only an answer of -2.
        if (correctAnswer == userAnswer) {
            // A clip still playing from the previous answer is rewound, so the new answer's sound
            // starts from its beginning.
            if (correctSound.isPlaying()) {
                correctSound.seekTo(0);
            }

            if (soundActive) {
                correctSound.start();
            }

            correctCounter++;

            // Stores the value after symbol translation, so the result screen sees the codes, not
            // the symbols.
            userAnswers.add(Double.parseDouble(input));

            userInputTextView.setText("");
            userInputTextView.startAnimation(rightAnimation);

            // Both branches advance, so a wrong answer is not retried.
            questionCounter++;

            // Example: with 10 questions, the tenth answer brings the counter to 10, which stops
            // the timer and opens the results.
            if (questionCounter == questionSet.questions.size()) {
                timer.cancel();
                openResults();
            }
        } else {
            if (wrongSound.isPlaying()) {
                wrongSound.seekTo(0);
            }

            if (soundActive) {
                wrongSound.start();
            }

            userAnswers.add(Double.parseDouble(input));

            userInputTextView.setText("");
            userInputTextView.startAnimation(wrongAnimation);

            questionCounter++;

            if (questionCounter == questionSet.questions.size()) {
                timer.cancel();
                openResults();
            }
        }

        // Still runs after openResults, because finish does not end this method. refreshDisplay
        // then skips the question text, since the counter equals the size.
        refreshDisplay();
    }

    /**
     * Appends only while the box is empty or holds only digits, so once a symbol such as ">" is
     * shown, further keys are ignored. Example: "12" plus "3" gives "123", while ">" plus "3"
     * stays ">".
     */
    public final void appendKey(TextView displayView, String character) {
        String text = displayView.getText().toString();

        if (text.matches("\\d+") || text.isEmpty()) {
            displayView.append(character);
        }
    }

    public final void refreshDisplay() {
        TextView correctCounterTextView = (TextView) findViewById(R.id.correct_counter_text_view);
        // Score over questions answered so far, for example "3/4 correct" after four answers.
        correctCounterTextView.setText(correctCounter + "/" + questionCounter + " correct");

        TextView questionCounterTextView = (TextView) findViewById(R.id.question_counter_text_view);
        // Adds 1 to turn the zero-based index into the number shown.
        questionCounterTextView.setText("Question " + (questionCounter + 1) + "/" + questionSet.questions.size());

        TextView questionDisplay = (TextView) findViewById(R.id.question_text_view);
        // Guards the lookup after the last answer, when the counter equals the size and get would
        // go past the end.
        if (questionCounter != questionSet.questions.size())
            questionDisplay.setText(questionSet.questions.get(questionCounter).text);
    }

    /**
     * Back opens an exit dialog instead of leaving; its exit and resume buttons each get their own
     * listener.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(GameActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_level);
        // A transparent window background lets the dialog layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setTitle("Exit");

        Button exitButton = (Button) dialog.findViewById(R.id.exitButton);
        exitButton.setEnabled(true);
        exitButton.setOnClickListener(new DialogClickListener(this, 13, dialog));

        Button resumeButton = (Button) dialog.findViewById(R.id.resumeButton);
        resumeButton.setEnabled(true);
        resumeButton.setOnClickListener(new DialogButtonListener(dialog, 15));

        dialog.show();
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
