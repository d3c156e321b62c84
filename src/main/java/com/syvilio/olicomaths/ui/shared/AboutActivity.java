/*
 * Shows the about screen and wires five views to AboutClickListener by index; the toolbar up arrow
 * and system back both lead to the main menu of the current mode.
 */
package com.syvilio.olicomaths.ui.shared;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.handlers.AboutClickListener;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public AppState appState;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        appState = AppState.instance;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //set onclick listeners to open different URL's etc
        findViewById(R.id.about_logo).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.olico_website_button).setOnClickListener(new AboutClickListener(this, 1));
        findViewById(R.id.maths_button).setOnClickListener(new AboutClickListener(this, 2));
        findViewById(R.id.maths_clubs_button).setOnClickListener(new AboutClickListener(this, 3));
        findViewById(R.id.email_button).setOnClickListener(new AboutClickListener(this, 4));
    }
    @Override
    public final boolean onSupportNavigateUp() {
        // Delegating keeps the up arrow and system back identical; returning true reports the
        // navigation as handled.
        onBackPressed();
        return true;
    }
    /**
     * Parses the string and hands it to whichever app handles ACTION_VIEW for that URI.
     */
    public final void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
    @Override
    public final void onBackPressed() {
        Intent intent;
        // appState.mode picks the menu: "A" addition, "B" multiplication, "C" challenge. Any other
        // mode returns early, so back neither opens a screen nor finishes this one.
        switch (appState.mode) {
            case "A":
                intent = new Intent(this, AdditionMainActivity.class);
                break;
            case "B":
                intent = new Intent(this, MultiplicationMainActivity.class);
                break;
            case "C":
                intent = new Intent(this, ChallengeMainActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
        finish();
    }
}
