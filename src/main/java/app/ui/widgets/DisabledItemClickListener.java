package app.ui.widgets;

import android.view.View;

/**
 * Click handler for drop-down items that must not be selectable. Every value of position returns
 * without doing anything, so the click has no effect.
 */
public final class DisabledItemClickListener implements View.OnClickListener {

    public final int position;

    /**
     * Constructor
     *
     * @param position The mode of the adapter that created this listener
     */
    public DisabledItemClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            default:
                // Does nothing
        }
    }
}
