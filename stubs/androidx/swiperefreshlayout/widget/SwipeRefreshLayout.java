// A stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout, because no registry here serves AndroidX SwipeRefreshLayout.
// Pulling down on the content while it is scrolled to the top asks the listener to refresh. No spinner is drawn.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    // Watches every touch going to the content; the gesture is kept from its first touch so a pull is always seen.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && listener != null
                && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1)
                && ev.getY() - downY > 8 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // The listener runs during the move, as soon as the pull passes eight touch slops, and
            // the child still gets every event. AndroidX SwipeRefreshLayout instead intercepts the
            // drag and refreshes only when the finger lifts past its drag distance.
            refreshing = true;
            listener.onRefresh();
        }
        return handled;
    }
}
