/*
 * Search-box listener shared by three school screens. On each text change it takes the adapter
 * field of the screen that kind names and runs that adapter's filter on the trimmed query.
 */
package app.userprofile;

import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;

import com.syvilio.olicomaths.ui.authentication.SchoolSelectionActivity;
import com.syvilio.olicomaths.ui.user_management.SchoolUpdateActivity;
import com.syvilio.olicomaths.ui.user_management.SchoolYearEndUpdateActivity;

/**
 * Filters the school list of a school search screen as the user types: kind 28 is
 * SchoolSelectionActivity, 29 SchoolUpdateActivity, any other SchoolYearEndUpdateActivity.
 * It is the search role of MultiHelper, which stays out of the build with its library kinds.
 */
public final class SchoolYearEndQueryListener implements SearchView.OnQueryTextListener {
    public int kind;
    public Object target;

    public SchoolYearEndQueryListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // filters the school list with the entered text
    @Override
    public final boolean onQueryTextChange(String query) {
        // Does nothing until the school list has loaded. Outer spaces are trimmed so they do not
        // affect matching.
        ArrayAdapter arrayAdapter;
        // kind and target must agree, or the cast throws ClassCastException.
        switch (this.kind) {
            case 28: arrayAdapter = ((SchoolSelectionActivity) this.target).schoolAdapter; break;
            case 29: arrayAdapter = ((SchoolUpdateActivity) this.target).listAdapter; break;
            default:
                SchoolYearEndUpdateActivity activity = (SchoolYearEndUpdateActivity) this.target;
                arrayAdapter = activity.listAdapter;
        }
        if (arrayAdapter != null) {
            // Typing " Oak " filters with "Oak"; ArrayAdapter filters on a worker thread and
            // refreshes the list when done.
            arrayAdapter.getFilter().filter(query.trim());
        }
        // Returning false keeps the SearchView's default handling for both change and submit,
        // since submit needs no extra filtering step.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

}
