/*
 * Handles the offline registration screen's buttons. Action 0 validates the typed name and
 * surname, rejects duplicates and names that fail the profanity check, then saves a new local
 * profile and opens the section screen in offline mode; any other action closes the screen. The
 * activity supplies the form fields, the validator, the local database helper and the shared app
 * state. The profile object it holds is replaced by the stored copy after saving.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.RegisterOfflineActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import app.store.InputValidator;
import app.store.TmtDatabaseHelper;
import model.UserProfile;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public final class RegisterOfflineClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterOfflineActivity activity;

    public RegisterOfflineClickListener(RegisterOfflineActivity registerOfflineActivity, int i2) {
        this.action = i2;
        this.activity = registerOfflineActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        RegisterOfflineActivity registerOfflineActivity = this.activity;
        switch (i2) {
            case 0:
                // Registration continues only when both validator calls return false. The name
                // check runs first into a local, so both fields are always validated and both
                // layouts can show their errors even when one check alone would fail.
                boolean z2 = !registerOfflineActivity.accountStore.validateNotEmpty(registerOfflineActivity.nameEditText, registerOfflineActivity.nameLayout, registerOfflineActivity.getString(R.string.error_message_name));
                if (!registerOfflineActivity.accountStore.validateNotEmpty(registerOfflineActivity.surnameEditText, registerOfflineActivity.surnameLayout, registerOfflineActivity.getString(R.string.error_message_surname)) && z2) {
                    // Duplicates are checked on the trimmed, lower-cased name and surname, the
                    // same form that is stored below.
                    if (!registerOfflineActivity.progressStore.userExists(registerOfflineActivity.nameEditText.getText().toString().trim().toLowerCase(), registerOfflineActivity.surnameEditText.getText().toString().trim().toLowerCase())) {
                        ArrayList arrayList = new ArrayList();
                        // The profanity check sees three strings with all whitespace and hyphens
                        // removed. For example, " Anna-Marie " and "Van Wyk" give "annamarie",
                        // "vanwyk" and "annamarievanwyk".
                        arrayList.add(registerOfflineActivity.nameEditText.getText().toString().trim().toLowerCase().replaceAll("[\\s-]+", ""));
                        arrayList.add(registerOfflineActivity.surnameEditText.getText().toString().trim().toLowerCase().replaceAll("[\\s-]+", ""));
                        arrayList.add((registerOfflineActivity.nameEditText.getText().toString().trim().toLowerCase() + registerOfflineActivity.surnameEditText.getText().toString().trim().toLowerCase()).replaceAll("[\\s-]+", ""));
                        try {
                            registerOfflineActivity.accountStore.getClass();
                            if (InputValidator.isProfanityFree(arrayList)) {
                                // Stored names are only trimmed and lower-cased, keeping inner
                                // spaces and hyphens, for example "van wyk".
                                registerOfflineActivity.userProgress.name = registerOfflineActivity.nameEditText.getText().toString().trim().toLowerCase();
                                registerOfflineActivity.userProgress.surname = registerOfflineActivity.surnameEditText.getText().toString().trim().toLowerCase();
                                UserProfile userProfile = registerOfflineActivity.userProgress;
                                // Only these progress fields are reset; other UserProfile fields
                                // keep whatever the activity's profile already held.
                                userProfile.additionLevel = 0;
                                userProfile.multiplicationLevel = 0;
                                userProfile.bestResult = 0;
                                userProfile.avatar = 0;
                                userProfile.multiplicationAvatarUpgrade = 0;
                                userProfile.practiceMode = "false";
                                userProfile.completedMultiplicationLevels = new ArrayList<>();
                                registerOfflineActivity.progressStore.saveUser(registerOfflineActivity.userProgress);
                                TmtDatabaseHelper tmtDatabaseHelper = registerOfflineActivity.progressStore;
                                UserProfile userProfile2 = registerOfflineActivity.userProgress;
                                // The profile is read back from the store by name and surname and
                                // replaces both the activity's copy and the app state user, so
                                // later screens use the stored record rather than the object
                                // passed to saveUser.
                                UserProfile userProfile3 = tmtDatabaseHelper.findUserByName(userProfile2.name, userProfile2.surname);
                                registerOfflineActivity.userProgress = userProfile3;
                                registerOfflineActivity.appState.user = userProfile3;
                                // This path always leaves the app in offline mode.
                                registerOfflineActivity.appState.online = false;
                                Toast.makeText(registerOfflineActivity, registerOfflineActivity.getString(R.string.success_message), Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(registerOfflineActivity, SectionActivity.class);
                                registerOfflineActivity.nameEditText.setText((CharSequence) null);
                                registerOfflineActivity.surnameEditText.setText((CharSequence) null);
                                registerOfflineActivity.startActivity(intent);
                                registerOfflineActivity.finish();
                                return;
                            }
                            // On a failed profanity check both fields are emptied so the user
                            // starts over.
                            Toast.makeText(registerOfflineActivity, registerOfflineActivity.getString(R.string.invalid_name), Toast.LENGTH_LONG).show();
                            registerOfflineActivity.nameEditText.setText((CharSequence) null);
                            registerOfflineActivity.surnameEditText.setText((CharSequence) null);
                            return;
                        } catch (JSONException | IOException e2) {
                            e2.printStackTrace();
                            return;
                        }
                    } else {
                        Toast.makeText(registerOfflineActivity, registerOfflineActivity.getString(R.string.error_user_exists), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                return;
            default:
                int i3 = RegisterOfflineActivity.DEFAULT_VALUE;
                registerOfflineActivity.finish();
                return;
        }
    }
}
