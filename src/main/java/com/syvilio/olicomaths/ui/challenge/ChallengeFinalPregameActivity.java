/*
 * Lets a player join a final leaderboard before playing. onCreate shows a tinted spinner, makes
 * Join unclickable and queues a Volley JsonArrayRequest for the tmt-final-leaderboard list.
 * PregameResponseListener mode 0 gets the response and mode 1 gets errors; both receive this
 * activity and its public fields. Join clicks go to ClickRouter code 3. Back and the toolbar up
 * arrow both return to ChallengeMainActivity and close this screen.
 */
package com.syvilio.olicomaths.ui.challenge;

import model.Leaderboard;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.challenge.PregameResponseListener;

import app.listeners2.AppHostnameVerifier;
import app.listeners2.ClickRouter;
import app.listeners2.EmptyTrustManager;

import app.store.InputValidator;

import androidx.core.content.ContextCompat;

import core.AppState;
import core.RequestManager;

import com.syvilio.olicomaths.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import com.android.volley.toolbox.JsonArrayRequest;

public class ChallengeFinalPregameActivity extends AppCompatActivity {
    public static final int resultCode = 0;
    public TextInputLayout passcodeLayout;//passcode文本框
    /**
     * Fields are public because the response listeners and ClickRouter receive this activity and
     * work on them.
     */
    public TextInputLayout leaderboardLayout;
    public TextInputEditText passcodeInput;// passcode文本框
    public Button joinButton;// 参加的按钮
    /**
     * Not assigned anywhere in this class, so it stays null unless a listener sets it.
     */
    public Leaderboard selectedLeaderboard;
    public InputValidator inputValidator;
    public ProgressBar progressBar;// 进度条
    public AppState appState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {// SDK版本低于21
            try {
                TrustManager[] trustAllCerts = new TrustManager[]{new EmptyTrustManager(3)};

                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

                HttpsURLConnection.setDefaultHostnameVerifier(new AppHostnameVerifier(3));
            } catch (Exception ignored) {
            }

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregame_final);
        // Shared singleton, kept for the listeners.
        appState = AppState.instance;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the up arrow, which onSupportNavigateUp routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.passcodeLayout = ((TextInputLayout) findViewById(R.id.passcode_text_input_layout));
        this.leaderboardLayout = ((TextInputLayout) findViewById(R.id.leaderboard_text_input_layout));
        this.passcodeInput = ((TextInputEditText) findViewById(R.id.passcode_text_input_edit_text));
        this.joinButton = ((Button) findViewById(R.id.join_button));
        this.progressBar = ((ProgressBar) findViewById(R.id.indeterminate_progress_bar));

        // Yellow SRC_IN tint applied to the spinner's indeterminate drawable.
        this.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        this.inputValidator = new InputValidator(this);

        // Unclickable while the list loads; this class never turns it back on.
        this.joinButton.setClickable(false);
        this.progressBar.setVisibility(View.VISIBLE);// 设置进度条为 可视

        // 通过网络请求获取数据
        JsonArrayRequest textRequest = new JsonArrayRequest("https://learn.mathsapp.example/oas_api/v1.0.0/tmt-final-leaderboard", new PregameResponseListener(this, 0), new PregameResponseListener(this, 1));
        // Queued on the shared queue from RequestManager.getInstance; the success and error
        // listeners are modes 0 and 1.
        RequestManager.getInstance(this).add(textRequest);// 发送请求的语句


        // The ClickRouter code 3 listener is attached now, but while the button is unclickable,
        // taps do not reach it.
        this.joinButton.setOnClickListener(new ClickRouter(3, ChallengeFinalPregameActivity.this));// 设置按钮的响应
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // Up behaves exactly like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Starts ChallengeMainActivity explicitly, then finishes so this screen leaves the back
        // stack.
        startActivity(new Intent(ChallengeFinalPregameActivity.this, ChallengeMainActivity.class));// 本页面返回到 challengeMainActivity 页面
        finish();
    }
}
