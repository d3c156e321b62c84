/*
 * Ends the easter-egg level: it reads "correctCounter" from the intent, compares it with the level
 * size from AppState.instance, and shows a pass or fail message with the score. It restarts the
 * landing screen's background music from the beginning, once, if sound is on, and releases the
 * game screen's static sounds. Whenever the profile's easterEgg is 1, set on this run or an
 * earlier one, an icon dialog opens.
 */
package com.syvilio.olicomaths.ui.easter_egg;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import core.AppState;

import app.listeners.DialogButtonListener;

import model.BaseLevel;
import model.UserProfile;

import app.listeners2.ClickRouter;

import app.store.TmtDatabaseHelper;

/**
 * Result of the easter egg level. A perfect score sets the profile's easterEgg to 1 and saves
 * it.
 */
public class ResultActivityEasterEgg extends AppCompatActivity {

    public static final int DEFAULT_COUNT = 0;

    public BaseLevel questions;

    public int correctCount;

    public String mode;

    public TextView levelScore;
    public TextView resultMessage;
    public UserProfile user;
    public TmtDatabaseHelper db;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easter_egg_result);
        final AppState appState = AppState.instance;
        db = new TmtDatabaseHelper(this);
        // seekTo(0) with looping off makes the shared music play once through from the start.
        LandingActivity.backgroundMusic.seekTo(0);
        LandingActivity.backgroundMusic.setLooping(false);
        if(db.hasSoundActive()) LandingActivity.backgroundMusic.start();
        levelScore = (TextView) findViewById(R.id.result_level_text_view);
        resultMessage = (TextView) findViewById(R.id.result_text_view);

        // These are the static players that GameActivityEasterEgg.onCreate created.
        GameActivityEasterEgg.correctSound.release();
        GameActivityEasterEgg.wrongSound.release();

        questions = appState.level;
        user = appState.user;
        // A missing extra gives DEFAULT_COUNT, 0, which passes only for a level with no questions.
        correctCount = getIntent().getIntExtra("correctCounter", DEFAULT_COUNT);
        mode = appState.mode;

        // Example: 8 of 8 right sets easterEgg and saves the profile; 7 of 8 leaves profile and
        // database as they were.
        if(correctCount == questions.questions.size()){
            user.easterEgg = 1;
            db.updateUser(user);
        }

        levelScore = (TextView) findViewById(R.id.result_level_text_view);
        resultMessage = (TextView) findViewById(R.id.result_text_view);
        Button menuButton = (Button) findViewById(R.id.menu_button);

        // Code 6 selects the menu button's action inside ClickRouter.
        menuButton.setOnClickListener(new ClickRouter(6,this));
        String comment = "";

        if (correctCount == questions.questions.size()) {
            comment = "Well done, you passed the level. Now that's how you Tango.";
        } else {
            comment = "You did not pass the level but the more you practice, the better you Tango";
        }
        resultMessage.setText(comment);
        levelScore.setText(correctCount + "/" + questions.questions.size() + " correct");

        // Tests the stored flag rather than this run's score, so a user who passed before sees the
        // dialog after a failed run too.
        if(user.easterEgg == 1){
            final Dialog upgradeDialog;
            upgradeDialog = new Dialog(this);
            upgradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            upgradeDialog.setContentView(R.layout.dialog_easter_egg);
            upgradeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            upgradeDialog.setTitle("Icon Upgrade!");

            Button doneBtn = (Button) upgradeDialog.findViewById(R.id.close);
            doneBtn.setEnabled(true);
            // Code 7 selects what DialogButtonListener does when the close button is tapped.
            doneBtn.setOnClickListener(new DialogButtonListener(upgradeDialog,7));

            upgradeDialog.show();
        }
    }

    @Override
    public final void onBackPressed(){
        Intent intent;
        // mode must be non-null. Modes other than "A" and "B" leave Back with no effect.
        if(mode.equals("A")) {
            intent = new Intent(this, AdditionMainActivity.class);
            startActivity(intent);
            finish();
        }
        else if(mode.equals("B")){
            intent = new Intent(this, MultiplicationMainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
