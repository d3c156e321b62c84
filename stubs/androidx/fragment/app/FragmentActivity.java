// A stand-in for androidx.fragment.app.FragmentActivity, because no registry here serves AndroidX Fragment.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /**
     * A new manager each call, unlike AndroidX.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }
}
