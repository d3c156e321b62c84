// A stand-in for androidx.core.view.GravityCompat, because no registry here serves AndroidX Core.
package androidx.core.view;

import android.view.Gravity;

public class GravityCompat {
    public static final int START = Gravity.START;
}
