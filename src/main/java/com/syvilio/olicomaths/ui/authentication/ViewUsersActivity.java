/*
 * Lists the user profiles stored in the local SQLite "user" table as buttons so one can be chosen.
 * onCreate reads every row, or only rows with a nonzero remote_id when appState.online is set,
 * into UserProfile objects sorted by name and keeps them in users. When offline with exactly one
 * stored profile, a single set-up button routed through ClickRouter is shown instead of the list.
 * Otherwise each listed profile gets a button whose UserSelectClickListener receives that
 * profile's index in users.
 */
package com.syvilio.olicomaths.ui.authentication;

import model.UserProfile;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.listeners2.ClickRouter;
import app.listeners2.UserSelectClickListener;
import app.store.TmtDatabaseHelper;

import core.AppState;

import com.syvilio.olicomaths.R;

import java.util.ArrayList;

/**
 * Shows the users on the device and allow the user to choose it. If more that one user is stored in the app.
 */
public class ViewUsersActivity extends Activity {
    public static final int DEFAULT = 0;
    public TmtDatabaseHelper databaseHelper;
    public LinearLayout userListLayout;
    /**
     * Filled in onCreate in the query's name order, so a listener index i refers to users.get(i).
     */
    public ArrayList<UserProfile> users;
    public AppState appState;
    public UserProfile currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_users);

        userListLayout = (LinearLayout) findViewById(R.id.linear_layout_view_users);

        // Set the shared appState instance and load the stored users
        appState = AppState.instance;
        // A new helper is made on every onCreate; the database it opens is closed again once
        // loading is done.
        databaseHelper = new TmtDatabaseHelper(this);

        // When the flag is set only users with a remote id are listed
        String selection = appState.online ? "remote_id != 0" : null;
        // Values are later read with getColumnIndex by name, so the order of this array does not
        // affect which field gets which value.
        String[] columns = {"id", "remote_id", "username", "password", "name", "surname", "school", "grade",
                "addition_level", "multiplication_level", "best_result", "avatar", "addition_avatar_upgrade",
                "multiplication_avatar_upgrade", "session_uuid", "easter_egg", "practice_mode",
                "completed_multiplication_levels"};
        ArrayList<UserProfile> storedUsers = new ArrayList<>();
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        // A null selection returns every row; "name ASC" fixes both the order of users and the
        // order of the buttons.
        Cursor cursor = database.query("user", columns, selection, null, null, null, "name ASC");
        // With no matching rows moveToFirst returns false and users stays empty; unless offline
        // with exactly one profile, the loop below then adds no buttons.
        if (cursor.moveToFirst()) {
            do {
                // Completed levels are stored as a comma separated list
                String completedLevelsText = cursor.getString(cursor.getColumnIndex("completed_multiplication_levels"));
                ArrayList<Integer> completedLevels = new ArrayList<>();
                if (completedLevelsText != null) {
                    // For example "1,3,5" gives [1, 3, 5]; an empty text splits into one empty
                    // piece, and it and a "[]" piece are skipped, so either yields an empty list.
                    for (String level : completedLevelsText.split(",")) {
                        if (!level.equals("") && !level.equals("[]")) {
                            completedLevels.add(Integer.parseInt(level));
                        }
                    }
                }
                UserProfile user = new UserProfile();
                // The id column is read as text and parsed, while remote_id is read directly with
                // getInt.
                user.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
                user.remoteId = cursor.getInt(cursor.getColumnIndex("remote_id"));
                user.username = cursor.getString(cursor.getColumnIndex("username"));
                user.password = cursor.getString(cursor.getColumnIndex("password"));
                user.name = cursor.getString(cursor.getColumnIndex("name"));
                user.surname = cursor.getString(cursor.getColumnIndex("surname"));
                user.school = cursor.getInt(cursor.getColumnIndex("school"));
                user.grade = cursor.getInt(cursor.getColumnIndex("grade"));
                user.additionLevel = cursor.getInt(cursor.getColumnIndex("addition_level"));
                user.multiplicationLevel = cursor.getInt(cursor.getColumnIndex("multiplication_level"));
                user.bestResult = cursor.getInt(cursor.getColumnIndex("best_result"));
                user.avatar = cursor.getInt(cursor.getColumnIndex("avatar"));
                user.additionAvatarUpgrade = cursor.getInt(cursor.getColumnIndex("addition_avatar_upgrade"));
                user.multiplicationAvatarUpgrade = cursor.getInt(cursor.getColumnIndex("multiplication_avatar_upgrade"));
                user.sessionUuid = cursor.getString(cursor.getColumnIndex("session_uuid"));
                user.easterEgg = cursor.getInt(cursor.getColumnIndex("easter_egg"));
                user.practiceMode = cursor.getString(cursor.getColumnIndex("practice_mode"));
                user.completedMultiplicationLevels = completedLevels;
                storedUsers.add(user);
            } while (cursor.moveToNext());
        }
        // Both are closed only after every row has been copied into UserProfile objects, so
        // nothing later needs the cursor.
        cursor.close();
        database.close();
        users = storedUsers;

        // If only one profile is saved on the device, create a Button to allow the user to
        // create a new one, otherwise create (number of users) buttons with user names on.
        if(!appState.online && users.size() == 1){
            Button setUpDeviceButton = new Button(this);
            setUpDeviceButton.setText(R.string.no_users);

            setUpDeviceButton.setBackgroundColor(Color.parseColor(getString(R.color.olico_yellow)));
            setUpDeviceButton.setTextColor(Color.parseColor(getString(R.color.white)));

            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonLayoutParams.setMargins(0, 30, 0, 30);
            setUpDeviceButton.setLayoutParams(buttonLayoutParams);
            setUpDeviceButton.setOnClickListener(new ClickRouter(0,this));
            userListLayout.addView(setUpDeviceButton);
        }
        else {
            for (int i = 0; i < users.size(); i++) {
                // Profiles whose name or surname is "open" get no button, but i still counts them,
                // so an index passed to a listener is the position in users, not the visible
                // button position.
                if(!users.get(i).name.equals("open") && !users.get(i).surname.equals("open")) {
                    Button buttonUser = new Button(this);
                    // Upper-cases the first letter of each part, e.g. name "anna" and surname
                    // "lee" give "Anna Lee".
                    buttonUser.setText(users.get(i).name.substring(0, 1).toUpperCase() + users.get(i).name.substring(1) + " " + users.get(i).surname.substring(0, 1).toUpperCase() + users.get(i).surname.substring(1));

                    buttonUser.setBackgroundColor(Color.parseColor(getString(R.color.olico_yellow)));
                    buttonUser.setTextColor(Color.parseColor(getString(R.color.white)));

                    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    buttonLayoutParams.setMargins(0, 30, 0, 30);
                    buttonUser.setLayoutParams(buttonLayoutParams);

                    // Create a grey line for the style of this Activity
                    View border = new View(this);
                    // Gives the divider a minimum height of one pixel, enough to draw a thin grey
                    // line.
                    border.setMinimumHeight(1);
                    border.setBackgroundColor(Color.parseColor(getString(R.color.grey)));

                    buttonUser.setOnClickListener(new UserSelectClickListener(this, i));

                    // Skipped only for the profile at index 2 in users; with three listed
                    // profiles, dividers sit above the first two buttons but not the third.
                    if (i != 2) {
                        userListLayout.addView(border);
                    }
                    // Added after the divider so the line sits above its button in the vertical
                    // layout.
                    userListLayout.addView(buttonUser);
                }
            }
        }
    }
}
