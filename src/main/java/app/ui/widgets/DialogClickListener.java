/*
 * Runs the click action for many of the app's dialogs, snackbars, toasts and leaderboard rows,
 * with the action chosen by the integer mode fixed at construction. Each mode casts firstArg and
 * secondArg to the types it expects, usually an activity plus the Dialog, Toast or Snackbar it
 * shows. It then closes that UI, opens another activity, or writes values into the activity or
 * into static fields of another activity. Leaderboard rows use modes 0 and 1 to open a detail
 * Snackbar whose Close action is a SnackbarActionListener. Any mode without its own case treats
 * the pair as a Snackbar and a listener to run before dismissing it.
 */
package app.ui.widgets;

import model.LeaderboardEntry;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.addition.AdditionResultActivity;
import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.SchoolSelectionActivity;
import com.syvilio.olicomaths.ui.baseline.BaselineGameActivity;
import com.syvilio.olicomaths.ui.baseline.BaselineStartActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.easter_egg.GameActivityEasterEgg;
import com.syvilio.olicomaths.ui.easter_egg.PregameActivityEasterEgg;
import com.syvilio.olicomaths.ui.endline.EndlineGameActivity;
import com.syvilio.olicomaths.ui.endline.EndlineStartActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationResultActivity;
import com.syvilio.olicomaths.ui.shared.AvatarActivity;
import com.syvilio.olicomaths.ui.shared.GameActivity;
import com.syvilio.olicomaths.ui.shared.HelpActivity;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;
import com.syvilio.olicomaths.ui.shared.TmtWebActivity;
import com.syvilio.olicomaths.ui.user_management.SchoolUpdateActivity;
import com.syvilio.olicomaths.ui.user_management.SchoolYearEndUpdateActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;
import com.syvilio.olicomaths.ui.user_management.YearEndUpdateUserActivity;

import com.google.android.material.snackbar.Snackbar;

import worksheet.MultiplicationWorksheet;

/**
 * One listener class serves many buttons: the caller picks the behaviour with mode, and both
 * objects must have the runtime types that mode's case casts to, or onClick throws
 * ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {

    /** Mode to be executed */
    public final int mode;

    /**
     * Owner of the action: a LeaderboardAdapter in mode 0, a DialogLeaderboardAdapter in mode 1,
     * an activity in modes 2 to 17, and a Snackbar in any other mode.
     */
    public final Object firstArg;

    /**
     * Object the action works on: the tapped LeaderboardEntry in modes 0 and 1, a Toast in modes 3
     * and 10, a Snackbar in modes 5, 16 and 17, a Dialog in the other numbered modes, and the
     * wrapped View.OnClickListener otherwise.
     */
    public final Object secondArg;

    /**
     * Constructor
     *
     * @param data1 data used in the implementation
     * @param data2 data used in the implementation
     * @param mode Code for the specific implementation
     */
    public DialogClickListener(Object data1, int mode, Object data2) {
        // The constructor's argument order is data1, mode, data2, with mode in the middle; data1
        // becomes firstArg and data2 becomes secondArg.
        this.mode = mode;
        this.firstArg = data1;
        this.secondArg = data2;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Mode 0 shows the tapped main-leaderboard entry, using the adapter's formatter so
                // the name and time read the same as in the list.
                LeaderboardAdapter adapter = (LeaderboardAdapter) firstArg;
                LeaderboardEntry data = (LeaderboardEntry) secondArg;

                // A school equal to the text "null" prints as "School: - ", and any other value
                // prints as it is; either way the text has three newline-separated lines: Name,
                // School and Best Time.
                String short_text = (data.school.equals("null"))
                        ? "Name: " + adapter.formatter.formatName(data.firstName, data.lastName) + '\n'
                        + "School: - " + '\n'
                        + "Best Time: " + adapter.formatter.formatTime(data.bestTime)
                        : "Name: " + adapter.formatter.formatName(data.firstName, data.lastName) + '\n'
                        + "School: " + data.school + '\n'
                        + "Best Time: " + adapter.formatter.formatTime(data.bestTime);

                // LENGTH_INDEFINITE keeps the Snackbar on screen until the Close action or another
                // dismiss call removes it.
                Snackbar snackbar = Snackbar.make(view, short_text, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("No action", null);

                View snackbarView = snackbar.getView();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                // The line limit is raised to 5 so that all three lines of the text above can
                // show.
                textView.setMaxLines(5);
                // This second setAction replaces the placeholder action, so the visible button
                // reads Close and dismisses the Snackbar through SnackbarActionListener mode 0.
                snackbar.setAction("Close", new SnackbarActionListener(snackbar, 0));
                snackbar.show();
                break;
            }
            case 1: {
                // Mode 1 builds the same text and Snackbar for a row of the dialog leaderboard;
                // only the adapter type and the Close listener's mode, 1, differ.
                DialogLeaderboardAdapter adapter = (DialogLeaderboardAdapter) firstArg;
                LeaderboardEntry data = (LeaderboardEntry) secondArg;

                String short_text = (data.school.equals("null"))
                        ? "Name: " + adapter.formatter.formatName(data.firstName, data.lastName) + '\n'
                        + "School: - " + '\n'
                        + "Best Time: " + adapter.formatter.formatTime(data.bestTime)
                        : "Name: " + adapter.formatter.formatName(data.firstName, data.lastName) + '\n'
                        + "School: " + data.school + '\n'
                        + "Best Time: " + adapter.formatter.formatTime(data.bestTime);

                Snackbar snackbar = Snackbar.make(view, short_text, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("No action", null);

                View snackbarView = snackbar.getView();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setMaxLines(5);
                snackbar.setAction("Close", new SnackbarActionListener(snackbar, 1));
                snackbar.show();
                break;
            }
            case 2: {
                // Mode 2 closes AdditionMainActivity's dialog first and then finishes the
                // activity, so the dialog is no longer showing when the activity goes away.
                AdditionMainActivity activity = (AdditionMainActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                dialog.dismiss();
                activity.finish();
                break;
            }
            case 3: {
                // Mode 3 counts taps toward PregameActivityEasterEgg: each tap raises
                // selectedLevel by one, and from 5 on a Toast shows how many taps remain.
                AdditionMainActivity activity = (AdditionMainActivity) firstArg;
                Toast toast = (Toast) secondArg;

                activity.selectedLevel++;
                // Example: selectedLevel 3 becomes 4, which leaves 6 and shows no toast; 4 becomes
                // 5, which leaves 5 and the toast shows 5; at 10 the toast shows 0.
                int remainingLevel = 10 - activity.selectedLevel;
                if (remainingLevel <= 5) {
                    toast.setText(Integer.toString(remainingLevel));
                    toast.show();
                }
                // Only the tap that makes selectedLevel exactly 10 stores a
                // MultiplicationWorksheet built with 20 in appSession.level, opens
                // PregameActivityEasterEgg and finishes this activity.
                if (activity.selectedLevel == 10) {
                    MultiplicationWorksheet worksheet = new MultiplicationWorksheet(20);
                    Intent nextIntent = new Intent(activity, PregameActivityEasterEgg.class);
                    activity.appSession.level = worksheet;
                    activity.startActivity(nextIntent);
                    activity.finish();
                }
                break;
            }
            case 4: {
                // Mode 4 cancels the result dialog and opens AvatarActivity with
                // isFromResultActivity set to true. AdditionResultActivity is not finished, so it
                // stays beneath the new screen.
                AdditionResultActivity activity = (AdditionResultActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                dialog.cancel();
                Intent intent = new Intent(activity, AvatarActivity.class);
                intent.putExtra("isFromResultActivity", true);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                // Mode 5 copies the chosen school and province into RegisterOnlineActivity's
                // static fields, where they outlive this activity, then dismisses the Snackbar and
                // finishes.
                SchoolSelectionActivity activity = (SchoolSelectionActivity) firstArg;
                Snackbar snackbar = (Snackbar) secondArg;

                RegisterOnlineActivity.selectedSchool = activity.selectedSchool;
                RegisterOnlineActivity.selectedProvince = activity.provinceData;
                snackbar.dismiss();
                activity.finish();
                break;
            }
            case 6: {
                // Mode 6 leaves a baseline game: it stops the countdown first so it does not keep
                // running for a finished activity, opens BaselineStartActivity, then closes the
                // dialog and the game.
                BaselineGameActivity activity = (BaselineGameActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                activity.countdownTimer.cancel();
                Intent nextIntent = new Intent(activity, BaselineStartActivity.class);
                activity.startActivity(nextIntent);
                dialog.dismiss();
                activity.finish();
                break;
            }
            case 7: {
                // Mode 7 closes ChallengeMainActivity's dialog and then the activity, in the same
                // order as mode 2.
                ChallengeMainActivity activity = (ChallengeMainActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                dialog.dismiss();
                activity.finish();
                break;
            }
            case 8: {
                // Mode 8 stops the timer and opens AdditionMainActivity for mode A or
                // MultiplicationMainActivity for mode B.
                GameActivityEasterEgg activity = (GameActivityEasterEgg) firstArg;
                Dialog dialog = (Dialog) secondArg;

                // A mode other than "A" or "B" breaks out early. The sounds are not released, the
                // dialog stays open and the activity keeps running.
                if (activity.mode.equals("A")) {
                    activity.timer.cancel();
                    Intent nextIntent = new Intent(activity, AdditionMainActivity.class);
                    activity.startActivity(nextIntent);
                } else if (activity.mode.equals("B")) {
                    activity.timer.cancel();
                    Intent nextIntent = new Intent(activity, MultiplicationMainActivity.class);
                    activity.startActivity(nextIntent);
                }
                else {
                    break;
                }
                // The two sounds are static fields of GameActivityEasterEgg and are shared by the
                // class; they are released only after the next activity has been started.
                GameActivityEasterEgg.correctSound.release();
                GameActivityEasterEgg.wrongSound.release();
                dialog.dismiss();
                activity.finish();
                break;
            }
            case 9: {
                // Mode 9 follows mode 6 for the endline game: it stops the timer, opens
                // EndlineStartActivity, then dismisses the dialog and finishes.
                EndlineGameActivity activity = (EndlineGameActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                activity.timer.cancel();
                Intent nextIntent = new Intent(activity, EndlineStartActivity.class);
                activity.startActivity(nextIntent);
                dialog.dismiss();
                activity.finish();
                break;
            }
            case 10: {
                // Mode 10 is mode 3's tap counter for MultiplicationMainActivity, counting with
                // currentLevel.
                MultiplicationMainActivity activity = (MultiplicationMainActivity) firstArg;
                Toast toast = (Toast) secondArg;

                activity.currentLevel++;
                int remainingLevel = 10 - activity.currentLevel;
                if (remainingLevel <= 5) {
                    toast.setText(Integer.toString(remainingLevel));
                    toast.show();
                }
                // Same countdown as mode 3: remaining levels are shown from currentLevel 5 on, and
                // at exactly 10 the worksheet goes into appData.level.
                if (activity.currentLevel == 10) {
                    MultiplicationWorksheet worksheet = new MultiplicationWorksheet(20);
                    Intent nextIntent = new Intent(activity, PregameActivityEasterEgg.class);
                    activity.appData.level = worksheet;
                    activity.startActivity(nextIntent);
                    activity.finish();
                }
                break;
            }
            case 11: {
                // Mode 11 closes the dialog and then MultiplicationMainActivity.
                MultiplicationMainActivity activity = (MultiplicationMainActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                dialog.dismiss();
                activity.finish();
                break;
            }
            case 12: {
                // Mode 12 follows mode 4 for MultiplicationResultActivity, which stays open under
                // AvatarActivity.
                MultiplicationResultActivity activity = (MultiplicationResultActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                dialog.cancel();
                Intent intent = new Intent(activity, AvatarActivity.class);
                intent.putExtra("isFromResultActivity", true);
                activity.startActivity(intent);
                break;
            }
            case 13: {
                GameActivity activity = (GameActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                // Same rules as mode 8, keyed on GameActivity.mode here.
                if (activity.mode.equals("A")) {
                    activity.timer.cancel();
                    Intent nextIntent = new Intent(activity, AdditionMainActivity.class);
                    activity.startActivity(nextIntent);
                } else if (activity.mode.equals("B")) {
                    activity.timer.cancel();
                    Intent nextIntent = new Intent(activity, MultiplicationMainActivity.class);
                    activity.startActivity(nextIntent);
                }
                else {
                    break;
                }
                // GameActivity's sounds are static and shared by all its instances, and they are
                // released only on the A and B paths.
                GameActivity.correctSound.release();
                GameActivity.wrongSound.release();
                dialog.dismiss();
                activity.finish();
                break;
            }
            case 14: {
                // Mode 14 opens TmtWebActivity and dismisses the dialog; HelpActivity is not
                // finished, so Back returns to it.
                HelpActivity activity = (HelpActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                Intent nextIntent = new Intent(activity, TmtWebActivity.class);
                activity.startActivity(nextIntent);
                dialog.dismiss();
                break;
            }
            case 15: {
                SettingsActivity activity = (SettingsActivity) firstArg;
                Dialog dialog = (Dialog) secondArg;

                // Progress is reset only if the user is found by name and surname. Both levels
                // return to 1, the completed levels are cleared and the best result goes to 0
                // before the record is written back. The dialog is cancelled in both outcomes.
                if (activity.repository.userExists(activity.user.name, activity.user.surname)) {
                    activity.user.additionLevel = 1;
                    activity.user.multiplicationLevel = 1;
                    activity.user.completedMultiplicationLevels.clear();
                    activity.user.bestResult = 0;
                    activity.repository.updateUser(activity.user);
                    Toast.makeText(activity.getApplicationContext(), R.string.delete_progress_toast, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), R.string.delete_progress_failed_toast, Toast.LENGTH_LONG).show();
                }
                dialog.cancel();
                break;
            }
            case 16: {
                // Mode 16 hands the school choice back to UpdateUserActivity through its static
                // fields, as mode 5 does, then dismisses the Snackbar and finishes.
                SchoolUpdateActivity activity = (SchoolUpdateActivity) firstArg;
                Snackbar snackbar = (Snackbar) secondArg;

                UpdateUserActivity.selectedSchoolChoice = activity.schoolChoice;
                UpdateUserActivity.selectedProvince = activity.province;
                snackbar.dismiss();
                activity.finish();
                break;
            }
            case 17: {
                // Mode 17 does the same for YearEndUpdateUserActivity, taking schoolChoice and
                // province from SchoolYearEndUpdateActivity.
                SchoolYearEndUpdateActivity activity = (SchoolYearEndUpdateActivity) firstArg;
                Snackbar snackbar = (Snackbar) secondArg;

                YearEndUpdateUserActivity.selectedSchoolChoice = activity.schoolChoice;
                YearEndUpdateUserActivity.selectedProvince = activity.province;
                snackbar.dismiss();
                activity.finish();
                break;
            }
            default: {
                // Any unlisted mode wraps another listener. secondArg's onClick runs with the same
                // view first, then firstArg is dismissed.
                Snackbar snackbar = (Snackbar) firstArg;
                View.OnClickListener listener = (View.OnClickListener) secondArg;

                listener.onClick(view);
                snackbar.dismiss();
                break;
            }
        }
    }
}
