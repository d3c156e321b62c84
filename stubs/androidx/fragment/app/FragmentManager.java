// A stand-in for androidx.fragment.app.FragmentManager, because no registry here serves AndroidX Fragment.
// It only carries the host activity to the fragments a pager shows.
package androidx.fragment.app;

public class FragmentManager {
    final FragmentActivity activity;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }
}
