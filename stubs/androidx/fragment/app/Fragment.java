// A stand-in for androidx.fragment.app.Fragment, because no registry here serves AndroidX Fragment.
// A fragment here is only a view maker: FragmentPagerAdapter attaches it to its activity and asks it for its view once.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Before a pager attaches it, this gives null, where AndroidX throws IllegalStateException.
     */
    public Context requireContext() {
        return activity;
    }
}
