/*
 * Saves the practice-mode switch. The state is written to the user as the text true or false,
 * persisted through the repository and then set on the session.
 */
package app.handlers;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.syvilio.olicomaths.ui.shared.PregameActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final KeyEvent.Callback target;

    public CheckedChangeListener(KeyEvent.Callback target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only index 0 acts, and it needs a PregameActivity target or the cast throws
        // ClassCastException. Other indices ignore the change.
        switch(this.index) {
            case 0:
                PregameActivity activity = (PregameActivity)this.target;
                if(!isChecked) {
                    activity.user.practiceMode = "false";
                }
                else {
                    activity.user.practiceMode = "true";
                }
                activity.repository.updateUser(activity.user);
                activity.session.user = activity.user;
                return;
        }
    }
}
