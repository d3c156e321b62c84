// A stand-in for androidx.appcompat.app.AppCompatActivity, because no registry here serves AndroidX AppCompat.
// The support action bar is the platform one, set from the toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Wraps anew on each call, unlike AndroidX, which returns the same action bar object.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    // The platform action bar's Up button lands here.
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
