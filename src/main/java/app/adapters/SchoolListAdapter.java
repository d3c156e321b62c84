/*
 * An ArrayAdapter over a fixed School array: the constructor passes context, item layout resource
 * and array straight to ArrayAdapter.
 */
package app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import model.School;

/** The school list of the school pickers. Its filter matches the start of a school's name. */
public class SchoolListAdapter extends ArrayAdapter<School> {
    public SchoolListAdapter(int resource, int mode, Context context, School[] schools) {
        super(context, resource, schools);
    }
}
