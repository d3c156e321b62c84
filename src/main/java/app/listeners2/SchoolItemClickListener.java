/*
 * Handles taps on a school list in three screens. The action decides which activity type the
 * stored Activity is cast to: 0 is SchoolSelectionActivity, 1 is SchoolUpdateActivity, and any
 * other value is SchoolYearEndUpdateActivity. The passed activity must match the action, or the
 * cast throws ClassCastException. Each branch stores the tapped School on the activity and shows
 * an indefinite snackbar naming the school and province. The snackbar's Save action goes to
 * DialogClickListener with a branch-specific code: 5, 16 or 17.
 */
package app.listeners2;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.SchoolSelectionActivity;
import com.syvilio.olicomaths.ui.user_management.SchoolUpdateActivity;
import com.syvilio.olicomaths.ui.user_management.SchoolYearEndUpdateActivity;

import model.School;

import app.ui.widgets.DialogClickListener;

import com.google.android.material.snackbar.Snackbar;

public final class SchoolItemClickListener implements AdapterView.OnItemClickListener
{
    public final int action;
    /**
     * Held as a plain Activity. Each branch casts it to the concrete screen type it needs.
     */
    public final Activity activity;
    public final ListView listView;

    public SchoolItemClickListener(Activity activity1, ListView listview, int i)
    {
        action = i;
        activity = activity1;
        listView = listview;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        switch (action)
        {
        default:
        {
            SchoolYearEndUpdateActivity schoolyearendupdateactivity = (SchoolYearEndUpdateActivity)activity;
            // Reads the item at the tapped position from the list's adapter and casts it to
            // School.
            schoolyearendupdateactivity.schoolChoice = (School)listView.getItemAtPosition(i);
            // The message has two lines, built from the School's and province's string forms.
            // LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed or its action is
            // used.
            Snackbar snackbar = Snackbar.make(view, (new StringBuilder("School: ")).append(schoolyearendupdateactivity.schoolChoice).append("\nProvince: ").append(schoolyearendupdateactivity.province).toString(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("", null);
            ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(3);
            // The line above raises the text's max lines to 3, so a long school name can wrap
            // without cutting off the province line. Code 17 is passed with the snackbar to
            // DialogClickListener.
            snackbar.setAction("Save", new DialogClickListener(schoolyearendupdateactivity, 17, snackbar));
            snackbar.show();
            return;
        }

        case 1:
        {
            SchoolUpdateActivity schoolupdateactivity = (SchoolUpdateActivity)activity;
            // Stores the choice on SchoolUpdateActivity's schoolChoice field, the same field the
            // default branch uses on its activity.
            schoolupdateactivity.schoolChoice = (School)listView.getItemAtPosition(i);
            Snackbar snackbar = Snackbar.make(view, (new StringBuilder("School: ")).append(schoolupdateactivity.schoolChoice).append("\nProvince: ").append(schoolupdateactivity.province).toString(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("", null);
            ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(3);
            // Same Save wiring as the default branch, but with code 16.
            snackbar.setAction("Save", new DialogClickListener(schoolupdateactivity, 16, snackbar));
            snackbar.show();
            return;
        }

        case 0:
        {
            SchoolSelectionActivity schoolselectionactivity = (SchoolSelectionActivity)activity;
            // This screen keeps the choice in selectedSchool and reads the province from
            // provinceData rather than province.
            schoolselectionactivity.selectedSchool = (School)listView.getItemAtPosition(i);
            Snackbar snackbar = Snackbar.make(view, (new StringBuilder("School: ")).append(schoolselectionactivity.selectedSchool).append("\nProvince: ").append(schoolselectionactivity.provinceData).toString(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("", null);
            ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(3);
            // Code 5 routes Save for the selection screen.
            snackbar.setAction("Save", new DialogClickListener(schoolselectionactivity, 5, snackbar));
            snackbar.show();
            return;
        }
        }
    }
}
