/*
 * Dismisses the stored Snackbar when its action button is pressed; mode 0 and every other mode do
 * the same. DialogClickListener passes 0 from the main leaderboard and 1 from the dialog
 * leaderboard.
 */
package app.ui.widgets;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionListener implements View.OnClickListener {

    /**
     * Mode to be executed
     */
    public final int mode;

    public final Snackbar snackbar;

    /**
     * Constructor
     *
     * @param mode     Code for the specific implementation
     */
    public SnackbarActionListener(Snackbar snackbar, int mode) {
        this.mode = mode;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                snackbar.dismiss();
                break;
            default:
                snackbar.dismiss();
        }
    }
}
