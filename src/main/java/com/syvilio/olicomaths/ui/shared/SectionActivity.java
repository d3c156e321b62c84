/*
 * Prepares the section menu for the session's user and first reconciles that user with the local
 * database. A needsUpdate extra, or an online user named "unknown" in both fields, hands control
 * to another screen and stops setup, so those checks come before any labels or listeners. When
 * online, the user is saved locally if missing, taking the new row's id; otherwise it takes the
 * local id and pushes a changed name into the local row. A dialog compares the two records when
 * their progress differs. The welcome text, section labels and the baseline and endline buttons
 * are then filled from the session user.
 */
package com.syvilio.olicomaths.ui.shared;

import model.UserProfile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import core.AppState;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;
import com.syvilio.olicomaths.ui.user_management.YearEndUpdateUserActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.handlers.SectionDialogClickListener;
import app.handlers.SectionClickListener;

import util.LeaderboardFormat;

import app.store.TmtDatabaseHelper;

/**
 * Lets the user pick the addition, multiplication or challenge section, and
 * offers the baseline or endline test and logging out.
 */
public class SectionActivity extends Activity {
    public static final int defaultValue = 0;

    /**
     * The session's own user object, so the id assigned to it below is seen by every screen
     * reading the session.
     */
    public UserProfile remoteUser;
    /**
     * Loaded by remote id; an id of 0 is treated as no stored row.
     */
    public UserProfile localUser;

    public AppState session;

    public TextView welcomeTextView;

    public Button sectionAButton;
    public Button sectionBButton;
    public Button sectionCButton;

    public Button baselineButton;
    public Button endlineButton;

    public TmtDatabaseHelper repository;

    public LeaderboardFormat formatter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);

        session = AppState.instance;
        remoteUser = session.user;

        // A null list becomes empty, so the size calls in the sync dialog work.
        if (remoteUser.completedMultiplicationLevels == null)
            remoteUser.completedMultiplicationLevels = new ArrayList<>();

        sectionAButton = (Button) findViewById(R.id.section_a_button);
        sectionBButton = (Button) findViewById(R.id.section_b_button);
        sectionCButton = (Button) findViewById(R.id.section_c_button);
        welcomeTextView = (TextView) findViewById(R.id.welcome_text_view);
        baselineButton = (Button) findViewById(R.id.baseline_button);
        endlineButton = (Button) findViewById(R.id.endline_button);

        repository = new TmtDatabaseHelper(this);

        formatter = new LeaderboardFormat();

        boolean startedFromYearEnd;
        Intent intent = getIntent();
        // Absent extra means false, the normal path.
        startedFromYearEnd = intent.getBooleanExtra("needsUpdate", false);

        // finish() does not end onCreate, so it returns: the year-end screen comes back here when
        // done.
        if (startedFromYearEnd) {
            intent = new Intent(SectionActivity.this, YearEndUpdateUserActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        boolean online = session.online;
        // Must return an object even when nothing is stored, since its fields are read right away.
        localUser = repository.findUserByRemoteId(remoteUser.remoteId);

        // Same normalisation as for the remote user, for the size comparison below.
        if (localUser.completedMultiplicationLevels == null)
            localUser.completedMultiplicationLevels = new ArrayList<>();

        // if online
        if (online) {
            // if current user is not in local database
            if (localUser.id == 0) {
                // Saves the remote user, then reads the row back to learn the id the database gave
                // it. localUser keeps id 0, so no sync dialog is shown for a newly saved user.
                repository.saveUser(remoteUser);

                // update ID
                remoteUser.id = repository.findUserByRemoteId(remoteUser.remoteId).id;

                if (remoteUser.completedMultiplicationLevels == null) {
                    remoteUser.completedMultiplicationLevels = new ArrayList<>();
                }
            } else // update local name if remote name is different
            {
                // Only a non-null remote name that differs from the local one is written back,
                // through updateUser.
                if (remoteUser.username != null) // if remote user returned a name
                {
                    if (!remoteUser.username.equals(localUser.username)) {
                        localUser.username = remoteUser.username;
                        repository.updateUser(localUser);
                    }
                }

                // take over the local database id for the current user
                remoteUser.id = localUser.id;

                // update session
                session.user = remoteUser;
            }

            boolean shouldPromptAnsweredOffline = false;

            if (session.online) {
                // if the user's names are unknown
                if (remoteUser.name.equals("unknown") && remoteUser.surname.equals("unknown")) {
                    // Both names being "unknown" sends the user to fill them in; returning skips
                    // all of the setup below.
                    intent = new Intent(SectionActivity.this, UpdateUserActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }

                // local user was found
                if (localUser.id != 0) {
                    // Example: local and remote both at addition level 5, with 3 and 4 completed
                    // multiplication levels, gives true.
                    shouldPromptAnsweredOffline = (localUser.additionLevel != remoteUser.additionLevel || localUser.completedMultiplicationLevels.size() != remoteUser.completedMultiplicationLevels.size());

                    // A different best challenge result alone is also enough to show the dialog.
                    if (localUser.bestResult != remoteUser.bestResult || shouldPromptAnsweredOffline) {
                        Dialog dialog = new Dialog(SectionActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_sync_progress);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // The activity's own window background is cleared as well as the dialog's.
                        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                        Button closeButton = (Button) dialog.findViewById(R.id.saveButton);
                        closeButton.setEnabled(true);
                        closeButton.setOnClickListener(new SectionDialogClickListener(this, dialog, 0));

                        TextView additionRemoteTextView = (TextView) dialog.findViewById(R.id.additionRemoteCloudSaveDialogTextView);
                        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                        additionRemoteTextView.setText(String.format(Locale.ENGLISH, "%d", remoteUser.additionLevel));

                        TextView additionLocalTextView = (TextView) dialog.findViewById(R.id.additionLocalCloudSaveDialogTextView);
                        additionLocalTextView.setText(String.format(Locale.ENGLISH, "%d", localUser.additionLevel));

                        TextView multiplicationRemoteTextView = (TextView) dialog.findViewById(R.id.multiplicationRemoteCloudSaveDialogTextView);
                        // Multiplication progress is shown as the count of completed levels, for
                        // example "4 levels", not as multiplicationLevel.
                        multiplicationRemoteTextView.setText(String.format(Locale.ENGLISH, "%d", remoteUser.completedMultiplicationLevels.size()) + " levels");

                        TextView multiplicationLocalTextView = (TextView) dialog.findViewById(R.id.multiplicationLocalCloudSaveDialogTextView);
                        multiplicationLocalTextView.setText(String.format(Locale.ENGLISH, "%d", localUser.completedMultiplicationLevels.size()) + " levels");

                        TextView challengeRemoteTextView = (TextView) dialog.findViewById(R.id.challengeRemoteCloudSaveDialogTextView);
                        challengeRemoteTextView.setText(formatter.formatTime(remoteUser.bestResult));

                        TextView challengeLocalTextView = (TextView) dialog.findViewById(R.id.challengeLocalCloudSaveDialogTextView);
                        challengeLocalTextView.setText(formatter.formatTime(localUser.bestResult));

                        // The dialog sits over the screen while onCreate goes on to set up the
                        // menu beneath it.
                        dialog.show();
                    }
                }
            }
        }

        // if no user logged in
        if (remoteUser.name.equals("open") || remoteUser.surname.equals("open")) {
            // "open" in either name gets the generic title instead of a personal welcome.
            welcomeTextView.setText(R.string.nav_header_title);
        } else {
            // Capitalises the first letter of each name and appends them to the layout's welcome
            // text; "ana" and "smith" add " Ana Smith".
            welcomeTextView.append(" " + remoteUser.name.substring(0, 1).toUpperCase() + remoteUser.name.substring(1) + " " + remoteUser.surname.substring(0, 1).toUpperCase() + remoteUser.surname.substring(1));

            // Level 0 shows a dash. Addition levels above 20 are shown as 20, so 23 reads as level
            // 20.
            if (remoteUser.additionLevel == 0) {
                sectionAButton.append(": —");
            } else {
                sectionAButton.append(": " + getString(R.string.level) + " " + Math.min(20, remoteUser.additionLevel));
            }

            if (remoteUser.multiplicationLevel == 0) {
                sectionBButton.append(": —");
            } else {
                // The multiplication level is shown as stored, with no cap.
                sectionBButton.append(": " + getString(R.string.level) + " " + remoteUser.multiplicationLevel);
            }

            // A bestResult of 0 is shown as a dash rather than a formatted time.
            if (remoteUser.bestResult == 0) {
                sectionCButton.append(": —");
            } else {
                sectionCButton.append(":  " + formatter.formatTime(remoteUser.bestResult));
            }
        }

        // Section buttons get codes 0, 1 and 2; baseline, endline and log out use 3, 4 and 5.
        sectionAButton.setOnClickListener(new SectionClickListener(this, 0));
        sectionBButton.setOnClickListener(new SectionClickListener(this, 1));
        sectionCButton.setOnClickListener(new SectionClickListener(this, 2));

        // baseline test button
        if (session.online) {
            // baseline is still available to be taken
            if (remoteUser.completedBaselineSection != 6 && remoteUser.baselineEnabled) {
                baselineButton.setOnClickListener(new SectionClickListener(this, 3));
            } else {
                baselineButton.setVisibility(View.GONE);
            }
        } else {
            baselineButton.setVisibility(View.GONE);
        }

        // endline test available
        if (baselineButton.getVisibility() == View.GONE) {
            if (remoteUser.completedEndlineSection != 6 && remoteUser.endlineEnabled) {
                endlineButton.setOnClickListener(new SectionClickListener(this, 4));
            } else {
                endlineButton.setVisibility(View.GONE);
            }
        } else {
            endlineButton.setVisibility(View.GONE);
        }

        Button logOutButton = (Button) findViewById(R.id.log_out_button);
        logOutButton.setOnClickListener(new SectionClickListener(this, 5));
    }
}
