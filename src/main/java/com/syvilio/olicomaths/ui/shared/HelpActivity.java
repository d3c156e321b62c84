/*
 * Shows the help screen, whose one button gets a HelpClickListener. Both back and the toolbar's up
 * arrow lead to the main screen of the section named by the shared session mode.
 */
package com.syvilio.olicomaths.ui.shared;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import app.handlers.HelpClickListener;

public class HelpActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    public AppState session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        session = AppState.instance;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Button onlineResourcesButton = (Button) findViewById(R.id.online_resources_button);
        onlineResourcesButton.setOnClickListener(new HelpClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        Intent intent = null;
        // "A", "B" and "C" pick the addition, multiplication and challenge main screens. Any other
        // mode leaves intent null, and back then does nothing, so the user stays on help.
        switch (session.mode) {
            case "A":
                intent = new Intent(HelpActivity.this, AdditionMainActivity.class);
                break;
            case "B":
                intent = new Intent(HelpActivity.this, MultiplicationMainActivity.class);
                break;
            case "C":
                intent = new Intent(HelpActivity.this, ChallengeMainActivity.class);
                break;
        }

        if (intent == null) {
            return;
        }

        startActivity(intent);
        finish();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
