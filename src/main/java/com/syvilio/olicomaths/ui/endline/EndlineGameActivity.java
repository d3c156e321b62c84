/*
 * Runs the endline assessment: questions come one at a time from
 * AppState.instance.questionGenerator, with no fixed number of them. The keypad buttons reach this
 * activity through EndlineKeypadListener and can use appendDigit, and the enter key goes through
 * ClickRouter with code 7. submitAnswer compares the typed number with currentQuestion.answer,
 * then clears the field and calls nextQuestion, which draws a question and refreshes the counter.
 */
package com.syvilio.olicomaths.ui.endline;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.j1_2;

import androidx.appcompat.app.AppCompatActivity;

import com.syvilio.olicomaths.R;

import core.AppState;

import app.ui.countdown.GameCountdownTimer;
import app.ui.countdown.KeyPressListener;

import handlers.EndlineKeypadListener;

import java.util.ArrayList;

import app.listeners.DialogButtonListener;

import model.Question;
import model.QuestionGenerator;

import app.listeners2.ClickRouter;

import app.ui.widgets.DialogClickListener;

/**
 * Open-ended quiz fed by AppState.questionGenerator, run against one timer. Every submitted answer is
 * stored in answers, right or wrong, and questionCount counts them.
 */
public class EndlineGameActivity extends AppCompatActivity {

    /**
     * Question on screen; replaced on each nextQuestion call and read by submitAnswer.
     */
    public Question currentQuestion;
    public QuestionGenerator questionGen;

    public GameCountdownTimer timer;

    public int questionCount = 0;

    public TextView userInput;
    public Button enter;

    public static final int DEFAULT_SCORE = 0;

    /**
     * Typed values in submission order, stored as parsed doubles.
     */
    public final ArrayList<Double> answers = new ArrayList<>();
    public int correctCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseline_game);
        final AppState appState = AppState.instance;
        userInput = (TextView) findViewById(R.id.user_input_edit_text);
        userInput.setInputType(InputType.TYPE_NULL);
        // KeyPressListener with code 2 receives key events on the field; TYPE_NULL above keeps the
        // soft keyboard away.
        userInput.setOnKeyListener(new KeyPressListener(this, 2));

        enter = (Button) findViewById(R.id.key_enter_button);

        questionGen = appState.questionGenerator;

        // Level 0 gets 15000, half of the 30000 every other level gets.
        int timerDuration = 30000;
        if(questionGen.level == 0) timerDuration = 15000;
        // Uses the two-argument constructor, unlike the three-argument form in the easter-egg
        // game.
        timer = new GameCountdownTimer(this, timerDuration);
        timer.start();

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

        // The index follows keypad order, so key 1 gets 0 and key 0 gets 9.
        keyButton1.setOnClickListener(new EndlineKeypadListener(this, editText, 0));
        keyButton2.setOnClickListener(new EndlineKeypadListener(this, editText, 1));
        keyButton3.setOnClickListener(new EndlineKeypadListener(this, editText, 2));
        keyButton4.setOnClickListener(new EndlineKeypadListener(this, editText, 3));
        keyButton5.setOnClickListener(new EndlineKeypadListener(this, editText, 4));
        keyButton6.setOnClickListener(new EndlineKeypadListener(this, editText, 5));
        keyButton7.setOnClickListener(new EndlineKeypadListener(this, editText, 6));
        keyButton8.setOnClickListener(new EndlineKeypadListener(this, editText, 7));
        keyButton9.setOnClickListener(new EndlineKeypadListener(this, editText, 8));
        keyButton0.setOnClickListener(new EndlineKeypadListener(this, editText, 9));

        j1_2.p(editText, 21, keyButtonBackspace);

        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            keyButtonBackspace.setText(R.string.keypad_back2);
        }

        // Code 7 selects this screen's enter action inside ClickRouter.
        enter.setOnClickListener(new ClickRouter(7, this));

        try {
            // Shows the first question while questionCount is still 0, so the counter reads
            // "Question 1"; any exception is rethrown as a RuntimeException.
            nextQuestion();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public final void submitAnswer(){
        String answerString = userInput.getText().toString();
        // Input checks
        if (answerString.length() == 0) {
            Toast.makeText(getApplicationContext(), "Please type an answer", Toast.LENGTH_SHORT).show();
        } else {
            double currentAnswer = currentQuestion.answer;
            // Comparison is exact: an answer of 12.0 matches the typed "12".
            double userAnswer = Double.parseDouble(answerString);
            // Both branches store the answer, clear the field, count the question and move on;
            // only this one adds to correctCount.
            if(currentAnswer == userAnswer) {
                correctCount += 1;
                answers.add(Double.parseDouble(answerString));
                userInput.setText("");
                questionCount += 1;
                try {
                    nextQuestion();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            else {
                answers.add(Double.parseDouble(answerString));
                userInput.setText("");
                questionCount += 1;
                try {
                    nextQuestion();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Appends only while the field is empty or all digits: "4" plus "0" gives "40", and any other
     * character in the field blocks further digits.
     */
    public final void appendDigit(final TextView editText, final String digit) {
        String text = editText.getText().toString();

        if (text.matches("\\d+") || text.isEmpty()) {
            editText.append(digit);
        }
    }

    /**
     * The counter shows questionCount + 1, so callers must increment questionCount before
     * calling this.
     */
    public final void nextQuestion() {

        // The generator decides which question comes next; this method only shows it.
        currentQuestion = questionGen.nextQuestion();

        TextView questionCounter = (TextView) findViewById(R.id.question_counter_text_view);
        // Example: after three submissions questionCount is 3 and the label reads "Question 4".
        questionCounter.setText("Question " + (questionCount + 1));

        TextView question = (TextView) findViewById(R.id.question_text_view);
        question.setText(currentQuestion.text);
    }

    @Override
    public final void onBackPressed(){
        // Back opens a dialog whose exit button uses DialogClickListener with code 9 and whose
        // resume button uses DialogButtonListener with code 8.
        final Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit_level);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialog.setTitle("Exit");

        Button exitButton = (Button) exitDialog.findViewById(R.id.exitButton);
        exitButton.setEnabled(true);
        exitButton.setOnClickListener(new DialogClickListener(this, 9, exitDialog));
        Button resumeButton = (Button) exitDialog.findViewById(R.id.resumeButton);
        resumeButton.setEnabled(true);
        resumeButton.setOnClickListener(new DialogButtonListener(exitDialog, 8));

        exitDialog.show();
    }
}
