/*
 * Runs the final challenge round: 15 questions answered on an on-screen keypad while a
 * GameCountdownTimer runs. onCreate loads the answer sounds and the sound setting, wires keys to
 * KeypadDigitListener2, j1_2.p, and GameAnswerClickListener, starts the timer and shows the first
 * question from AppState's level. Listeners receive this activity, so they share its public views,
 * counters and animations. showQuestion draws progress from correctCount and questionIndex.
 * onDestroy stops the timer and releases the static sounds.
 */
package com.syvilio.olicomaths.ui.challenge;

import model.BaseLevel;

import android.app.Dialog;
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

import androidx.fragment.app.j1_2;

import app.challenge.AnswerAnimationListener;
import app.challenge.GameAnswerClickListener;
import app.challenge.KeypadDigitListener2;

import app.listeners.DialogButtonListener;

import app.store.TmtDatabaseHelper;

import app.ui.countdown.GameCountdownTimer;

import core.AppState;

import com.syvilio.olicomaths.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * displays the Challenge game
 */

public class ChallengeFinalGameActivity extends AppCompatActivity {
    /**
     * Filled only by keypad listeners through appendDigit; the system keyboard is turned off for
     * it in onCreate.
     */
    public TextView userInputView;// 用户输入界面
    /**
     * A snapshot of the sound setting taken in onCreate; it is not re-read during the round.
     */
    public boolean preferenceEnabled;// 是否有声音
    /**
     * Its listener is attached in onCreate with mode 0; the wrong-answer animation uses mode 1.
     */
    public final AlphaAnimation correctAnimation = new AlphaAnimation(0, 1);// 正确的动画
    public final AlphaAnimation wrongAnimation = new AlphaAnimation(0, 1);// 错误的动画
    public int correctCount = 0;// 回答正确的个数
    /**
     * Also the zero-based index into questions.questions; showQuestion reads text only while it is
     * below 15.
     */
    public int questionIndex = 0;// 回答了的问题个数

    // 加载答案声音的变量
    public static MediaPlayer wrongAnswerSound;
    /**
     * Static so the result screen can reach the same players; each onCreate replaces them with new
     * ones.
     */
    public static MediaPlayer rightAnswerSound;

    // 定义按钮的属性
    public Button enterButton;
    /**
     * Hidden together in onCreate when no answer in the level is negative.
     */
    public Button greaterThanButton;
    public Button lessThanButton;
    public Button equalsButton;
    public Button undefinedButton;

    /**
     * Needs at least 15 questions, because showQuestion reads indexes up to 14.
     */
    public BaseLevel questions;
    /**
     * Started in onCreate and cancelled in onDestroy.
     */
    public GameCountdownTimer timer;
    public int startTime = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        AppState appState = AppState.instance;

        //创建音效文件 设置音量 设置是否循环
        rightAnswerSound = MediaPlayer.create(this, R.raw.right_answer);// 音效创建
        // 0.75 on left and right with no looping, so one answer plays one clip.
        rightAnswerSound.setVolume(0.75f, 0.75f);
        rightAnswerSound.setLooping(false);
        wrongAnswerSound = MediaPlayer.create(this, R.raw.wrong_asnwer);
        wrongAnswerSound.setVolume(0.75f, 0.75f);
        wrongAnswerSound.setLooping(false);

        //查询是否设置了音乐 ->如果有音乐 preferenceEnabled 为真
        TmtDatabaseHelper helper = new TmtDatabaseHelper(this);
        // Stored for the listeners, which receive this activity.
        preferenceEnabled = helper.hasSoundActive();

        // 查询并且设置 用户输入界面的  inputType为0 ->无
        userInputView = (TextView) findViewById(R.id.user_input_edit_text);
        // TYPE_NULL keeps the soft keyboard closed, so only the custom keys change the text.
        userInputView.setInputType(InputType.TYPE_NULL);
        userInputView.clearAnimation();

        // 定义按钮
        enterButton = (Button) findViewById(R.id.key_enter_button);
        greaterThanButton = (Button) findViewById(R.id.key_greater_than_button);
        lessThanButton = (Button) findViewById(R.id.key_less_than_button);
        equalsButton = (Button) findViewById(R.id.key_equals_button);
        undefinedButton = (Button) findViewById(R.id.key_undefined_button);

        // Each animation runs 250 ms from alpha 0 to 1 after a 20 ms offset, then repeats once
        // reversed, fading back out.
        correctAnimation.setDuration(250);
        correctAnimation.setStartOffset(20);
        correctAnimation.setRepeatMode(Animation.REVERSE);
        correctAnimation.setRepeatCount(1);
        // Listeners get the enter button and input view; 0 selects correct-answer handling and 1
        // selects wrong-answer handling.
        correctAnimation.setAnimationListener(new AnswerAnimationListener(this, enterButton, userInputView, 0));
        wrongAnimation.setDuration(250);
        wrongAnimation.setStartOffset(20);
        wrongAnimation.setRepeatMode(Animation.REVERSE);
        wrongAnimation.setRepeatCount(1);
        wrongAnimation.setAnimationListener(new AnswerAnimationListener(this, enterButton, userInputView, 1));


        // Loaded before the negative-answer scan and showQuestion, which both read
        // questions.questions.
        questions = appState.level;

        //设置计时器
        timer = new GameCountdownTimer(ChallengeFinalGameActivity.this, 5, 0);
        // Built with (this, 5, 0), unlike Challenge1To5FinalGameActivity, which passes 3 as the
        // second argument.
        timer.start();


        // The same view as userInputView, passed to every key listener.
        TextView userInputEditText = (TextView) findViewById(R.id.user_input_edit_text);


        // 设置数字键盘的按钮
        Button digitButton1 = (Button) findViewById(R.id.key_1_button);
        Button digitButton2 = (Button) findViewById(R.id.key_2_button);
        Button digitButton3 = (Button) findViewById(R.id.key_3_button);
        Button digitButton4 = (Button) findViewById(R.id.key_4_button);
        Button digitButton5 = (Button) findViewById(R.id.key_5_button);
        Button digitButton6 = (Button) findViewById(R.id.key_6_button);
        Button digitButton7 = (Button) findViewById(R.id.key_7_button);
        Button digitButton8 = (Button) findViewById(R.id.key_8_button);
        Button digitButton9 = (Button) findViewById(R.id.key_9_button);
        Button digitButton0 = (Button) findViewById(R.id.key_0_button);
        Button digitButtonBackspace = (Button) findViewById(R.id.key_backspace_button);


        //设置 每个数字的索引数字
        digitButton1.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 0));
        digitButton2.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 1));
        digitButton3.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 2));
        digitButton4.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 3));
        digitButton5.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 4));
        digitButton6.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 5));
        digitButton7.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 6));
        digitButton8.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 7));
        digitButton9.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 8));
        digitButton0.setOnClickListener(new KeypadDigitListener2(this, userInputEditText, 9));


        // 设置剩余的五个按钮 返回和 特殊符号
        j1_2.p(userInputEditText, 6, digitButtonBackspace);

        // On API 15 and below, backspace is relabelled with keypad_back2.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            digitButtonBackspace.setText(R.string.keypad_back2);

        j1_2.p(userInputEditText, 7, greaterThanButton);
        j1_2.p(userInputEditText, 8, lessThanButton);
        j1_2.p(userInputEditText, 9, equalsButton);
        j1_2.p(userInputEditText, 10, undefinedButton);


        // 设置enter按钮
        enterButton.setOnClickListener(new GameAnswerClickListener(this,1));

        // For example, answers {-2, 9} set it to true and keep the symbol keys, while all
        // non-negative answers, or no questions at all, hide them.
        boolean needZero = false;
        /*
         * 这个循环检查questions集合中的每一个元素 如果任一元素中 answer<0 就不去掉这几个按钮
         */
        for (int i = 0; i < questions.questions.size(); i++) {
            if (questions.questions.get(i).answer < 0.0D)
                needZero = true;
        }

        //这个判断是依据上一个循环  如果没有任何元素 answer<0 那么就隐藏这四个键
        if (!needZero) {
            greaterThanButton.setVisibility(View.GONE);
            lessThanButton.setVisibility(View.GONE);
            equalsButton.setVisibility(View.GONE);
            undefinedButton.setVisibility(View.GONE);
        }
        //调用问题方法
        showQuestion();
    }


    /**
     * 追加数字到字段
     *
     * @param textView   设置追加文字的控件
     * @param appendend  追加的文字
     */
    public final void appendDigit(TextView textView, String appendend) {
        // Appends only when the text is empty or all digits. For example, "7" plus "5" gives "75",
        // but after a symbol such as "=" further digits are ignored. There is no length cap.
        CharSequence value = textView.getText();

        if ((value.toString().matches("\\d+")) || value.toString().isEmpty())
            textView.append(appendend);
    }


    /**
     * With correctCount 3 and questionIndex 4 it shows "3/4 correct" and "Question 5/15". At
     * questionIndex 15 the counter reads "Question 16/15" and the question text is left as it was.
     */
    public final void showQuestion() {
        ((TextView) findViewById(R.id.correct_counter_text_view)).setText(correctCount + "/" + questionIndex + " correct");
        ((TextView) findViewById(R.id.question_counter_text_view)).setText("Question " + (questionIndex + 1) + "/" + 15);
        TextView questionTextView = (TextView) findViewById(R.id.question_text_view);
        if (questionIndex != 15) {
            String question = questions.questions.get(questionIndex).text;
            questionTextView.setText(question);
        }
    }


    @Override
    public final void onBackPressed() {
        // Back opens an exit/resume dialog instead of leaving the round.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_level);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background so only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.setTitle("Exit");


        Button dialogPositiveButton = (Button) dialog.findViewById(R.id.exitButton);
        dialogPositiveButton.setEnabled(true);
        dialogPositiveButton.setOnClickListener(new GameAnswerClickListener(this,0));

        Button dialogNegativeButton = (Button) dialog.findViewById(R.id.resumeButton);
        dialogNegativeButton.setEnabled(true);
        // Resume uses DialogButtonListener mode 3 with this dialog; the 1-to-5 screen uses mode 2.
        dialogNegativeButton.setOnClickListener(new DialogButtonListener(dialog, 3));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The timer and the answer sounds go with this screen; the next game screen makes its own.
        timer.cancel();
        rightAnswerSound.release();
        wrongAnswerSound.release();
        super.onDestroy();
    }
}
