/*
 * Routes spinner selections to the activity held in target, with kind deciding which activity type
 * target is cast to and what gets updated. Grade selections (kinds 2, 8 and the default) store the
 * chosen Grade and show or hide the school button, clearing the static school and province choice
 * when the grade is named "Not in school". Province selections (kinds 3, 6 and 7) store the
 * province, show the progress bar and add a school-list request for that province to the
 * RequestManager singleton, with both handlers bound back to the same activity. Leaderboard
 * selections (kinds 4 and 5) only record the choice. onNothingSelected shows a short toast for
 * every kind except 0 and 1.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.SchoolSelectionActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity;
import com.syvilio.olicomaths.ui.user_management.SchoolUpdateActivity;
import com.syvilio.olicomaths.ui.user_management.SchoolYearEndUpdateActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;
import com.syvilio.olicomaths.ui.user_management.YearEndUpdateUserActivity;

import model.Province;
import model.Grade;
import model.Leaderboard;
import model.School;
import core.RequestManager;
import app.listeners2.SchoolListRequest;
import app.listeners2.SchoolSelectionResponseHandler;
import app.userprofile.SchoolUpdateCallback;
import app.userprofile.SchoolYearEndUpdateCallback;

/**
 * Item selection listener shared by several spinners; {@code kind} selects the target's behaviour.
 */
public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Selects the branch in both callbacks; target must be the activity type that branch casts to,
     * or the cast throws ClassCastException.
     */
    public final int kind;

    /**
     * Activity that receives the selection; its runtime type has to match kind.
     */
    public final Object target;

    public SelectionListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView<?> aParent, View aView, int position, long id) {
        switch (this.kind) {
            case 2: {
                final RegisterOnlineActivity fragmentRegistrationRunningRace = (RegisterOnlineActivity) this.target;
                // Reads the item from the adapter instead of using id, so for this kind the
                // adapter must hold Grade objects.
                fragmentRegistrationRunningRace.gradeSpinnerData = (Grade) aParent.getItemAtPosition(position);
                // Exact, case-sensitive match on the grade name; e.g. "not in school" would leave
                // the button visible.
                if(fragmentRegistrationRunningRace.gradeSpinnerData.name.equals("Not in school")){
                    fragmentRegistrationRunningRace.selectSchoolButton.setVisibility(View.GONE);
                    // These are static fields, so the cleared choice is shared by every
                    // RegisterOnlineActivity instance.
                    RegisterOnlineActivity.selectedSchool = null;
                    RegisterOnlineActivity.selectedProvince = null;
                }else {
                    fragmentRegistrationRunningRace.selectSchoolButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                // Items are Province objects here; an id of 0 skips the whole branch, so no
                // province is stored and no request is sent.
                final Province gameState = (Province) aParent.getItemAtPosition(position);
                final int b;
                if ((b = gameState.id) != 0) {
                    final SchoolSelectionActivity fragmentSchoolYear = (SchoolSelectionActivity) this.target;
                    fragmentSchoolYear.provinceData = gameState;
                    // Shown before the request is queued, so loading is visible while the school
                    // list is fetched.
                    fragmentSchoolYear.progressBar.setVisibility(View.VISIBLE);
                    // Both handlers are bound to the same activity and built with 2 and 3, and the
                    // province id is passed along; the trailing 0 differs from the 1 and 2 used in
                    // kinds 6 and 7.
                    final SchoolListRequest schoolListRequest = new SchoolListRequest(new SchoolSelectionResponseHandler(fragmentSchoolYear, 2), new SchoolSelectionResponseHandler(fragmentSchoolYear, 3),b,0);
                    // Queued on the shared RequestManager obtained with the activity as context.
                    RequestManager.getInstance(fragmentSchoolYear).add(schoolListRequest);
                    break;
                }
                break;
            }
            // Stores the selected Leaderboard and makes no request or UI change.
            case 4: {
                ((Challenge1To5FinalPregameActivity)this.target).selectedLeaderboard = (Leaderboard) aParent.getItemAtPosition(position);
                break;
            }
            // Same as kind 4, but for ChallengeFinalPregameActivity.
            case 5: {
                ((ChallengeFinalPregameActivity)this.target).selectedLeaderboard = (Leaderboard) aParent.getItemAtPosition(position);
                break;
            }
            case 6: {
                // As in kind 3, id 0 is ignored. Here the entry is stored in province.
                final Province gameState = (Province) aParent.getItemAtPosition(position);
                final int b;
                if ((b = gameState.id) != 0) {
                    final SchoolUpdateActivity fragmentSchoolYear = (SchoolUpdateActivity) this.target;
                    fragmentSchoolYear.province = gameState;
                    fragmentSchoolYear.progressBar.setVisibility(View.VISIBLE);
                    // Uses SchoolUpdateCallback handlers and a trailing 1 in place of kind 3's
                    // handlers and 0.
                    final SchoolListRequest schoolListRequest = new SchoolListRequest(new SchoolUpdateCallback(fragmentSchoolYear, 2), new SchoolUpdateCallback(fragmentSchoolYear, 3),b,1);
                    RequestManager.getInstance(fragmentSchoolYear).add(schoolListRequest);
                    break;
                }
                break;
            }
            case 7: {
                // As in kind 3, id 0 is ignored. Here the entry is stored in province.
                final Province gameState = (Province) aParent.getItemAtPosition(position);
                final int b;
                if ((b = gameState.id) != 0) {
                    final SchoolYearEndUpdateActivity fragmentSchoolYear = (SchoolYearEndUpdateActivity) this.target;
                    fragmentSchoolYear.province = gameState;
                    fragmentSchoolYear.progressBar.setVisibility(View.VISIBLE);
                    // Uses SchoolYearEndUpdateCallback handlers and a trailing 2.
                    final SchoolListRequest schoolListRequest = new SchoolListRequest(new SchoolYearEndUpdateCallback(fragmentSchoolYear, 2), new SchoolYearEndUpdateCallback(fragmentSchoolYear, 3),b,2);
                    RequestManager.getInstance(fragmentSchoolYear).add(schoolListRequest);
                    break;
                }
                break;
            }
            case 8: {
                final UpdateUserActivity fragmentRegistrationRunningRace = (UpdateUserActivity) this.target;
                fragmentRegistrationRunningRace.gradeChoice = (Grade) aParent.getItemAtPosition(position);
                if(fragmentRegistrationRunningRace.gradeChoice.name.equals("Not in school")){
                    fragmentRegistrationRunningRace.selectSchoolButton.setVisibility(View.GONE);
                    // Unlike kind 2, the school is reset to a School built from an empty name and
                    // 0 rather than to null, so later reads of selectedSchoolChoice get an object.
                    UpdateUserActivity.selectedSchoolChoice = new School("",0);
                    UpdateUserActivity.selectedProvince = null;
                }else {
                    fragmentRegistrationRunningRace.selectSchoolButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Reached by any kind without its own case; mirrors kind 8 for
            // YearEndUpdateUserActivity, including the static reset.
            default: {
                final YearEndUpdateUserActivity fragmentRegistrationRunningRace = (YearEndUpdateUserActivity) this.target;
                fragmentRegistrationRunningRace.gradeChoice = (Grade) aParent.getItemAtPosition(position);
                if(fragmentRegistrationRunningRace.gradeChoice.name.equals("Not in school")){
                    fragmentRegistrationRunningRace.selectSchoolButton.setVisibility(View.GONE);
                    YearEndUpdateUserActivity.selectedSchoolChoice = new School("",0);
                    YearEndUpdateUserActivity.selectedProvince = null;
                }else {
                    fragmentRegistrationRunningRace.selectSchoolButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Kinds 2, 4, 5, 8 and the default use the localized nothing_selected string, while kinds
        // 3, 6 and 7 use a fixed English literal.
        switch (this.kind) {
            // Kinds 0 and 1 ignore an empty selection.
            case 0:
            case 1: {
                break;
            }
            case 2: {
                final Context baseActivity = (RegisterOnlineActivity) this.target;
                // The toast is shown on the application context, while its text is resolved from
                // the activity's resources.
                Toast.makeText(baseActivity.getApplicationContext(), baseActivity.getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                Toast.makeText(((SchoolSelectionActivity)this.target).getApplicationContext(), "nothing selected", Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                final Context baseActivity2 = (Challenge1To5FinalPregameActivity) this.target;
                Toast.makeText(baseActivity2.getApplicationContext(), baseActivity2.getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                final Context baseActivity3 = (ChallengeFinalPregameActivity) this.target;
                Toast.makeText(baseActivity3.getApplicationContext(), baseActivity3.getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                final SchoolUpdateActivity fragmentSchoolYear = (SchoolUpdateActivity) this.target;
                Toast.makeText(fragmentSchoolYear.getApplicationContext(), "nothing selected", Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                final SchoolYearEndUpdateActivity fragmentSchoolYear = (SchoolYearEndUpdateActivity) this.target;
                Toast.makeText(fragmentSchoolYear.getApplicationContext(), "nothing selected", Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                final Context baseActivity4 = (UpdateUserActivity) this.target;
                Toast.makeText(baseActivity4.getApplicationContext(), baseActivity4.getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                final Context baseActivity5 = (YearEndUpdateUserActivity) this.target;
                Toast.makeText(baseActivity5.getApplicationContext(), baseActivity5.getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
