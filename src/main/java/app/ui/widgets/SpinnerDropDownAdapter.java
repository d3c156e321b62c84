/*
 * Spinner adapter that makes the drop-down item at selectedPosition impossible to pick.
 * selectedPosition is final and is set to DEFAULT_VALUE, 0, so the blocked item is always the
 * first one. The three mode branches differ only in the number passed to
 * DisabledItemClickListener, and that listener does nothing for any value.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.syvilio.olicomaths.R;

public final class SpinnerDropDownAdapter extends ArrayAdapter {

    /** Default value */
    public static final int DEFAULT_VALUE = 0;
    /** The mode of the adapter */
    public final int mode;
    /** The position of the selected item */
    public final int selectedPosition;

    /**
     * Constructor
     *
     * @param context The context of the adapter
     * @param data The data containing the items for the adapter
     * @param mode The mode of the adapter
     */
    public SpinnerDropDownAdapter(int mode, Context context, Object[] data) {
        // ArrayAdapter inflates layout_spinner both for the closed spinner and for the drop-down
        // items, unless a separate drop-down layout is set.
        super(context, R.layout.layout_spinner, data);
        this.mode = mode;
        this.selectedPosition = DEFAULT_VALUE;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case DEFAULT_VALUE:
                View itemOne;
                if (position == selectedPosition) {
                    // Passing null instead of convertView inflates a fresh view every time, so a
                    // disabled view is never reused for a position that should be selectable.
                    itemOne = super.getDropDownView(position, null, parent);
                    itemOne.setClickable(false);
                    // Setting a click listener makes the view clickable again; the view then takes
                    // the tap itself and its listener ignores it, so the spinner does not select
                    // this item.
                    itemOne.setOnClickListener(new DisabledItemClickListener(DEFAULT_VALUE));
                } else {
                    itemOne = super.getDropDownView(position, null, parent);
                }
                return itemOne;
            // Mode 1 behaves exactly like mode 0, and so does any other mode.
            case 1:
                View itemTwo;
                if (position == selectedPosition) {
                    itemTwo = super.getDropDownView(position, null, parent);
                    itemTwo.setClickable(false);
                    itemTwo.setOnClickListener(new DisabledItemClickListener(1));
                } else {
                    itemTwo = super.getDropDownView(position, null, parent);
                }
                return itemTwo;
            default:
                View itemDefault;
                if (position == selectedPosition) {
                    itemDefault = super.getDropDownView(position, null, parent);
                    itemDefault.setClickable(false);
                    itemDefault.setOnClickListener(new DisabledItemClickListener(2));
                } else {
                    itemDefault = super.getDropDownView(position, null, parent);
                }
                return itemDefault;
        }
    }
}
