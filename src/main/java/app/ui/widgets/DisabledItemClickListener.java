package app.ui.widgets;

import android.view.View;

/**
 * Click handler for drop-down items that must not be selectable. Every value of mode returns
 * without doing anything, so the click has no effect.
 */
public final class DisabledItemClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * Constructor
     *
     * @param mode The mode of the adapter that created this listener
     */
    public DisabledItemClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                // Does nothing
        }
    }
}
