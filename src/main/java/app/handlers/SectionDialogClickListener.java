/*
 * Handles the buttons of the section screen's dialogs. Index 0 merges the sections chosen by three
 * switches from the local user into the remote user, saves it and makes it the session user. It
 * then sends two progress requests through the shared RequestManager queue, each with its own pair
 * of response handlers. Any other index checks a typed passcode against the Base64 value stored on
 * the remote user and, on a match, moves to the endline start screen.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.endline.EndlineStartActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;
import com.google.android.material.textfield.TextInputEditText;

import core.RequestManager;
import com.android.volley.DefaultRetryPolicy;

public final class SectionDialogClickListener implements View.OnClickListener {
    public final int index;
    public final SectionActivity activity;
    public final Dialog dialog;

    public SectionDialogClickListener(SectionActivity activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Dialog dialog = this.dialog;
        SectionActivity activity = this.activity;
        switch(index) {
            case 0: {
                // Copies the selected sections, saves them and sends two progress requests.
                int i = SectionActivity.defaultValue;
                activity.getClass();
                // Each switch maps to a group of fields. Addition copies level and avatar upgrade,
                // multiplication copies level and completed levels, and challenge copies
                // bestResult. Unchecked groups keep their remote values.
                SwitchCompat switchCompat = dialog.findViewById(R.id.challengeCloudSaveDialogSwitch);
                SwitchCompat switchCompat2 = dialog.findViewById(R.id.multiplicationCloudSaveDialogSwitch);
                if(((SwitchCompat) dialog.findViewById(R.id.additionCloudSaveDialogSwitch)).isChecked()) {
                    activity.remoteUser.additionLevel = activity.localUser.additionLevel;
                    activity.remoteUser.additionAvatarUpgrade = activity.localUser.additionAvatarUpgrade;
                }
                if(switchCompat2.isChecked()) {
                    activity.remoteUser.multiplicationLevel = activity.localUser.multiplicationLevel;
                    activity.remoteUser.completedMultiplicationLevels = activity.localUser.completedMultiplicationLevels;
                }
                if(switchCompat.isChecked()) {
                    activity.remoteUser.bestResult = activity.localUser.bestResult;
                }
                // The remote user is saved and set on the session even when no switch is checked,
                // so this runs on every tap.
                activity.repository.updateUser(activity.remoteUser);
                activity.session.user = activity.remoteUser;
                ProgressBar progressBar = activity.findViewById(R.id.indeterminate_progress_bar);
                Drawable drawable = progressBar.getIndeterminateDrawable();
                Context ctx = activity.getApplicationContext();
                // SRC_IN tints the spinner with the yellow colour resource while keeping its
                // shape.
                drawable.setColorFilter(ContextCompat.getColor(ctx, R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
                progressBar.setVisibility(View.VISIBLE);
                // Handler indices 0 and 1 serve the first request and 2 and 3 the second. The last
                // argument of SectionRequest tells the two requests apart.
                SectionResponseHandler SectionResponseHandlerOne = new SectionResponseHandler(activity, progressBar, 0);
                SectionResponseHandler SectionResponseHandlerTwo = new SectionResponseHandler(activity, progressBar, 1);
                SectionRequest SectionRequest = new SectionRequest(activity, "https://learn.mathsapp.example/oas_api/v1.0.0/user/update-tmt-progress", SectionResponseHandlerOne, SectionResponseHandlerTwo, 0);
                // Each attempt may take up to 120000 ms, two minutes, with Volley's default retry
                // count and backoff multiplier.
                SectionRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestManager.getInstance(activity).add(SectionRequest);
                // The same id returns the same progress bar, so this repeats the tint and
                // visibility on one view before the second request.
                ProgressBar progressBar2 = activity.findViewById(R.id.indeterminate_progress_bar);
                Drawable drawable2 = progressBar2.getIndeterminateDrawable();
                Context ctx2 = activity.getApplicationContext();
                drawable2.setColorFilter(ContextCompat.getColor(ctx2, R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
                progressBar2.setVisibility(View.VISIBLE);
                SectionResponseHandler SectionResponseHandlerThree = new SectionResponseHandler(activity, progressBar2, 2);
                SectionResponseHandler SectionResponseHandlerFour = new SectionResponseHandler(activity, progressBar2, 3);
                SectionRequest SectionRequest2 = new SectionRequest(activity, "https://learn.mathsapp.example/oas_api/v1.0.0/tmt-progress/sync/multiplication", SectionResponseHandlerThree, SectionResponseHandlerFour, 1);
                SectionRequest2.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestManager.getInstance(activity).add(SectionRequest2);
                // The dialog closes right after both requests are queued, and responses arrive
                // later through the handlers.
                dialog.dismiss();
                return;
            }
            default: {
                // Opens the endline start screen once the entered passcode matches the stored one.
                int i = SectionActivity.defaultValue;
                activity.getClass();
                TextInputEditText dialogField1 = dialog.findViewById(R.id.password_edit_text);
                // new String uses the platform default charset. A stored value that is not valid
                // Base64 makes decode throw IllegalArgumentException.
                String expectedPassword = new String(Base64.decode(activity.remoteUser.endlinePassword, Base64.DEFAULT));
                Editable dialogFieldText1 = dialogField1.getText();
                // Trimming lets input typed with surrounding spaces, such as "  1234 ", compare as
                // "1234".
                String passwordInput1 = dialogFieldText1.toString().trim();
                // The == test matches only the identical object, so equals carries the real
                // comparison, which is exact and case-sensitive.
                if(expectedPassword == passwordInput1 || expectedPassword.equals(passwordInput1)) {
                    // passcodeVerified is set only on the in-memory remote user, and this branch
                    // does not save it through the repository.
                    activity.remoteUser.passcodeVerified = true;
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, EndlineStartActivity.class));
                    // Finishing the section activity removes it from the back stack, so back from
                    // the endline screen does not return here.
                    activity.finish();
                }
                else {
                    // On a mismatch the dialog stays open so the passcode can be retyped.
                    Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_message_passcode_wrong), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }
    }
}
