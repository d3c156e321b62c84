/*
 * Handles taps on the settings screen, with the action code picking one of: going back, toggling
 * sound in the local SQLite store, confirming grade deletion, reopening avatar selection for the
 * current mode, or confirming and performing account deletion. Account deletion takes two taps:
 * action 4 shows a dialog whose yes button is a new SettingsClickListener with action 5, and that
 * code falls into the default branch that removes the user. Database changes go through
 * activity.repository, opening a writable database and closing it after each change.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;

import model.UserProfile;
import app.listeners.DialogButtonListener;
import app.ui.widgets.DialogClickListener;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 to 4 pick a named branch; any other value, including the 5 used by the delete dialog, runs
     * the account deletion.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
            {
                activity.onBackPressed();
            }
            break;

            case 1:
            {
                // The stored flag is read first so the update can both match the current row and
                // write its opposite.
                final int soundActive = activity.repository.hasSoundActive() ? 1 : 0;

                SQLiteDatabase database = activity.repository.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("sound_active", Integer.valueOf(soundActive ^ 1));
                // XOR with 1 flips the flag: with sound on (1), rows where sound_active is "1" are
                // set to 0, and with sound off (0), rows with "0" are set to 1.
                database.update("sound", values, "sound_active = ? ", new String[]{String.valueOf(soundActive)});
                database.close();
                // The music is paused after the update whichever way the flag moved.
                LandingActivity.backgroundMusic.pause();
            }
            break;

            case 2:
            {
                final Button btnOk, btnCancel;
                final Dialog dialog = new Dialog(activity);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete_grades);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setTitle("Exit");

                btnOk = (Button) dialog.findViewById(R.id.yesButton);
                btnCancel = (Button) dialog.findViewById(R.id.noButton);

                btnOk.setEnabled(true);
                btnCancel.setEnabled(true);

                // What the yes button does is left to DialogClickListener with code 15; this
                // branch only builds and shows the dialog.
                btnOk.setOnClickListener(new DialogClickListener(activity, 15, dialog));
                btnCancel.setOnClickListener(new DialogButtonListener(dialog, 19));

                dialog.show();
            }
            break;

            case 3:
            {
                Intent intent;

                // mode is matched by exact String value, so only "A", "B" and "C" are recognised;
                // for example "a" falls to default and nothing happens.
                switch (activity.mode) // checking the application mode
                {
                    case "A":
                    {
                        intent = new Intent(activity, AdditionAvatarSelectionActivity.class);
                    }
                    break;

                    case "B":
                    {
                        intent = new Intent(activity, MultiplicationAvatarSelectionActivity.class);
                    }
                    break;

                    case "C":
                    {
                        Toast.makeText(activity.getApplicationContext(), "No avatar for section C", Toast.LENGTH_LONG).show();
                        // Returning here skips the putExtra and navigation below, so the settings
                        // screen stays open.
                        return;
                    }

                    default:
                    {
                        return;
                    }
                }

                // Only reached for modes A and B, where intent has been assigned; C and unknown
                // modes have already returned.
                intent.putExtra("isUpdate", true);
                activity.startActivity(intent);
                activity.finish();
            }
            break;

            case 4:
            {
                final Button btnOk, btnCancel;
                final Dialog dialog = new Dialog(activity);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete_account);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setTitle("Exit");

                btnOk = (Button) dialog.findViewById(R.id.yesButton);
                btnCancel = (Button) dialog.findViewById(R.id.noButton);

                btnOk.setEnabled(true);
                btnCancel.setEnabled(true);

                // Yes reuses this class with action 5 so the deletion runs in the default branch;
                // the dialog itself is not passed along.
                btnOk.setOnClickListener(new SettingsClickListener(activity, 5));
                btnCancel.setOnClickListener(new DialogButtonListener(dialog, 18));

                dialog.show();
            }
            break;

            default:
            {
                // Deletion proceeds only if the user is found by name and surname. The row is then
                // removed by id.
                if (activity.repository.userExists(activity.user.name, activity.user.surname))
                {
                    // The lookup uses name and surname but the delete uses id, so both must refer
                    // to the same row for the current user to be removed.
                    SQLiteDatabase database = activity.repository.getWritableDatabase();
                    database.delete("user", "id = ?", new String[]{String.valueOf(activity.user.id)});
                    database.close();

                    // keep the shared "open" account available
                    if (!activity.repository.userExists("open", "open"))
                    {
                        final UserProfile openUser = new UserProfile();

                        openUser.username = "open";
                        openUser.name = "open";
                        openUser.surname = "open";
                        activity.repository.saveUser(openUser);
                    }
                    Toast.makeText(activity.getApplicationContext(), "User Deleted Successfully", Toast.LENGTH_LONG).show();
                    // Finishing removes the settings screen, returning to the activity beneath it
                    // in the task.
                    activity.finish();
                }
                else
                {
                    Toast.makeText(activity.getApplicationContext(), "Cannot Delete User", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }
}
