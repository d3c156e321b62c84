/*
 * Lets a player join a 1-to-5 final leaderboard. onCreate shows an indeterminate spinner, sets
 * Join unclickable and sends a Volley JsonArrayRequest for the leaderboard list. PregameCallback
 * mode 0 handles the response and mode 1 handles errors; both receive this activity and so can
 * reach its public fields, such as joinButton, progressBar and selectedLeaderboard. Join clicks go
 * through ClickRouter code 2. Back and the toolbar up arrow both return to ChallengeMainActivity.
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

import app.challenge.PregameCallback;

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

public class Challenge1To5FinalPregameActivity extends AppCompatActivity {
    public static final int resultCode = 0;
    /**
     * Input fields and the chosen leaderboard are public so the callbacks and ClickRouter, which
     * receive this activity, can work with them.
     */
    public TextInputLayout passcodeLayout;
    public TextInputLayout leaderboardLayout;
    public TextInputEditText passcodeInput;
    public Button joinButton;
    /**
     * Never assigned in this class; it stays null unless a callback or listener sets it.
     */
    public Leaderboard selectedLeaderboard;
    public InputValidator inputValidator;
    public ProgressBar progressBar;
    public AppState appState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                TrustManager[] trustAllCerts = new TrustManager[]{new EmptyTrustManager(1)};

                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

                HttpsURLConnection.setDefaultHostnameVerifier(new AppHostnameVerifier(1));
            } catch (Exception ignored) {
            }

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregame_final);
        // Shared singleton, stored for the listeners that receive this activity.
        appState = AppState.instance;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; its press is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.passcodeLayout = ((TextInputLayout) findViewById(R.id.passcode_text_input_layout));
        this.leaderboardLayout = ((TextInputLayout) findViewById(R.id.leaderboard_text_input_layout));
        this.passcodeInput = ((TextInputEditText) findViewById(R.id.passcode_text_input_edit_text));
        this.joinButton = ((Button) findViewById(R.id.join_button));
        this.progressBar = ((ProgressBar) findViewById(R.id.indeterminate_progress_bar));

        // Tints the spinner olico_yellow with SRC_IN, so the spinner keeps its shape but takes
        // that colour.
        this.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        this.inputValidator = new InputValidator(this);

        // Join starts unclickable while the list loads; nothing in this class makes it clickable
        // again.
        this.joinButton.setClickable(false);
        this.progressBar.setVisibility(View.VISIBLE);


        // The success listener is PregameCallback mode 0 and the error listener is mode 1; the
        // request goes on the queue shared through RequestManager.getInstance.
        JsonArrayRequest textRequest = new JsonArrayRequest("https://learn.mathsapp.example/oas_api/v1.0.0/tmt-final-leaderboard-1-to-5", new PregameCallback(this, 0), new PregameCallback(this, 1));
        RequestManager.getInstance(this).add(textRequest);


        // The click listener is attached now, but while setClickable(false) holds, clicks do not
        // reach it.
        this.joinButton.setOnClickListener(new ClickRouter(2, Challenge1To5FinalPregameActivity.this));
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // Sends up through the same path as Back, so both leave the same way; returning true marks
        // the event handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Starts ChallengeMainActivity explicitly and then finishes, so this screen does not stay
        // on the back stack.
        startActivity(new Intent(Challenge1To5FinalPregameActivity.this,ChallengeMainActivity.class));// 本页面返回到 challengeMainActivity 页面
        finish();
    }
}
