package com.syvilio.olicomaths.ui.baseline;

import model.QuestionGenerator;
import model.Question;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.j1_2;

import app.listeners.DialogButtonListener;
import app.listeners2.ClickRouter;
import app.ui.countdown.DigitKeyListener;
import app.ui.countdown.GameCountdownTimer;
import app.ui.countdown.KeyPressListener;
import app.ui.widgets.DialogClickListener;

import core.AppState;

import com.syvilio.olicomaths.R;

import java.util.ArrayList;

// Baseline game phase activiity where the user is presented with the baseline assessment questions
public class BaselineGameActivity extends AppCompatActivity {
    public static final int DEFAULT = 0;

    public GameCountdownTimer countdownTimer;
    public Button enterButton;
    public TextView answerInput;

    // Create question generator
    public QuestionGenerator questionGenerator;
    public Question currentQuestion;
    public final ArrayList<Double> answers = new ArrayList<>();

    // Create int for keeping track of questions answered and how many questions has been answered
    public int correctCount = 0;
    public int questionCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseline_game);

        // Get the global appState
        AppState appState = AppState.instance;

        // Set the input text box not to trigger the keyboard but to show the cursor.
        answerInput = (TextView) findViewById(R.id.user_input_edit_text);
        // TYPE_NULL keeps the soft keyboard closed while the cursor still shows. Input comes from
        // the on-screen keypad and hardware keys.
        answerInput.setInputType(InputType.TYPE_NULL);

        // When user types from their hardware keyboard
        answerInput.setOnKeyListener(new KeyPressListener(this, 0));

        // Find the enter button element
        enterButton = (Button) findViewById(R.id.key_enter_button);

        // Set up the question generator at index given in appState
        questionGenerator = appState.questionGenerator;

        // The time limit depends on the level of the generator
        int durationMills;
        // Level 0 allows 15000 ms (15 s) and every other level 30000 ms (30 s).
        if (questionGenerator.level == 0){
            durationMills = 15000;
        } else {
            durationMills = 30000;
        }
        countdownTimer = new GameCountdownTimer(BaselineGameActivity.this, durationMills);

        // Start the timer
        countdownTimer.start();

        // Find EditText box
        TextView inputEditText = (TextView) findViewById(R.id.user_input_edit_text);

        // Find the keypad buttons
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
        Button keyBackSpaceButton = (Button) findViewById(R.id.key_backspace_button);

        // Create an instance of DigitKeyListener
        key1Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 0));
        key2Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 1));
        key3Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 2));
        key4Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 3));
        key5Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 4));
        key6Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 5));
        key7Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 6));
        key8Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 7));
        key9Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 8));
        key0Button.setOnClickListener(new DigitKeyListener(BaselineGameActivity.this, inputEditText, 9));

        j1_2.p(inputEditText, 0, keyBackSpaceButton);

        // Use the alternative backspace label on old API levels
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            keyBackSpaceButton.setText(R.string.keypad_back2);
        }

        // On enter button click listener
        enterButton.setOnClickListener(new ClickRouter(1, this));


        // Any failure while showing the first question is rethrown unchecked, so the activity
        // stops instead of running without a question.
        try {
            showNextQuestion();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Checks the typed answer and displays the next question
    public void checkAnswer() {
        // If user doesn't enter a value before the enter button is pressed, present message
        if (answerInput.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(),
                    "Please type an answer", Toast.LENGTH_SHORT).show();
        } else {
            // If the user entered value is the same as the answer, increment correct count
            if (currentQuestion.answer == Double.parseDouble(answerInput.getText().toString())) {
                correctCount = correctCount + 1;
                // answers keeps every typed value, right or wrong, in order, so its size always
                // equals questionCount.
                answers.add(Double.parseDouble((answerInput.getText().toString())));

                // Clear answer input
                answerInput.setText("");

                // Increment questions answered
                questionCount = questionCount + 1;

                try {
                    // Create new question
                    showNextQuestion();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                answers.add(Double.parseDouble((answerInput.getText().toString())));

                // Clear answer input
                answerInput.setText("");

                // Increment questions answered
                questionCount = questionCount + 1;

                try {
                    // Create the next question
                    showNextQuestion();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public void appendDigit(TextView answerInput, String digit) {
        String answer = answerInput.getText().toString();

        // Appends only while the text is empty or all digits, e.g. "12" plus "3" gives "123". Text
        // holding any other character takes no more digits.
        if (answer.matches("\\d+") || answer.isEmpty()) {
            answerInput.append(digit);
        }
    }

    // Create method to display the new question
    public void showNextQuestion() {
        // Get the next question
        currentQuestion = questionGenerator.nextQuestion();

        // Find question and count text boxes and set them
        TextView questionCounter = (TextView) findViewById(R.id.question_counter_text_view);
        // questionCount is the number already answered, so after 2 answers this shows "Question
        // 3".
        questionCounter.setText("Question " + (questionCount + 1));
        TextView questionText = (TextView) findViewById(R.id.question_text_view);
        questionText.setText(currentQuestion.text);

    }

    // If back button is pressed
    @Override
    public void onBackPressed() {
        // Create and show exit dialog box
        final Dialog dialog = new Dialog(this);
        // onBackPressed does not call super, so the activity stays open until a dialog button is
        // used. requestWindowFeature must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set up the dialog and show it.
        dialog.setContentView(R.layout.dialog_exit_level);
        // The ColorDrawable is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("Exit");

        // Find exit dialog button and add ClickListener
        Button exitButton = (Button) dialog.findViewById(R.id.exitButton);
        exitButton.setEnabled(true);
        exitButton.setOnClickListener(new DialogClickListener(this, 6, dialog));

        // Find resume dialog button and add ClickListener
        Button resumeButton = (Button) dialog.findViewById(R.id.resumeButton);
        resumeButton.setEnabled(true);
        resumeButton.setOnClickListener(new DialogButtonListener(dialog,1));
        dialog.show();
    }


}
