package app.ui.widgets;

import android.view.View;

import p4.n_2;

/**
 * Action handler for snackbars. Both branches make the same call, so mode has no effect on
 * behaviour.
 */
public final class SnackbarActionListener implements View.OnClickListener {

    /**
     * Mode to be executed
     */
    public final int mode;

    public final n_2 snackbar;

    /**
     * Constructor
     *
     * @param mode     Code for the specific implementation
     */
    public SnackbarActionListener(n_2 snackbar, int mode) {
        this.mode = mode;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                snackbar.a(3);
                break;
            default:
                snackbar.a(3);
        }
    }
}
