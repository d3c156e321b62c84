/*
 * Routes taps to the avatar activity's back handling. Both branches do the same, so every index
 * behaves as a back button.
 */
package app.handlers;

import android.view.View;

import com.syvilio.olicomaths.ui.shared.AvatarActivity;

public final class AvatarBackListener implements View.OnClickListener {
    public final int index;
    public final AvatarActivity activity;

    public AvatarBackListener(AvatarActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The index only selects a case, and no value changes the outcome.
        switch(this.index) {
            case 0:
                int i = AvatarActivity.DEFAULT_CODE;
                this.activity.onBackPressed();
                return;
            default:
                int defaultCode = AvatarActivity.DEFAULT_CODE;
                this.activity.onBackPressed();
                return;
        }
    }
}
