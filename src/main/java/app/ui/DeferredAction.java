/*
 * Packs a deferred task into a Runnable: an integer kind picks the task, and two untyped operands,
 * first and second, carry its inputs. run() casts the operands to the types that branch expects
 * and then acts. The tasks are stopping an activity by reflection during recreation, unregistering
 * recreation lifecycle callbacks or updating them, opening a pending overflow menu popup, calling
 * into the object held in second (kinds 4 to 6), and putting a network request on a dispatcher
 * queue. The two constructors take the same three values in different orders, so callers must
 * match the argument order to the overload they use.
 */
package app.ui;

import android.app.Application;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;

import app.dispatch.NetworkRequest;
import app.dispatch.RequestDispatcher;
import app.lifecycle.ActivityRecreationHelper;
import app.lifecycle.RecreationLifecycleCallbacks;
import app.menu.MenuModel;
import app.menu.MenuModelCallback;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 6 takes the dispatcher-queue branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(final Object o, final int n, final Object o2) {
        this.kind = n;
        this.first = o;
        this.second = o2;
    }

    /**
     * Fills the same fields as the other constructor, but second comes first in the argument list;
     * e.g. new DeferredAction(a, b, 3) sets second = a and first = b.
     */
    public DeferredAction(final Object second, final Object first, final int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                androidx.fragment.app.x0_2.b((ArrayList) this.second, 4);
                break;
            }
            case 3: {
                try {
                    // Prefers the stop method that also takes a reason string, and falls back to
                    // the two-argument performStop only when the former is null.
                    final Method performStopWithReason = ActivityRecreationHelper.performStopWithReason;
                    if (performStopWithReason != null) {
                        // second is the receiver of the reflective call, and first and
                        // Boolean.FALSE are passed as its leading arguments.
                        performStopWithReason.invoke(this.second, this.first, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreationHelper.performStop.invoke(this.second, this.first, Boolean.FALSE);
                    }
                } catch (RuntimeException ex) {
                    // Only a genuine "Unable to stop" failure from the framework is propagated
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null
                            && ex.getMessage().startsWith("Unable to stop")) {
                        throw ex;
                    }
                } catch (Throwable t) {
                    // RuntimeExceptions that fail the check above are dropped without logging,
                    // while every other Throwable, such as a reflective invocation error, is only
                    // logged, so run() returns normally.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            }
            // second must be the Application and first the callbacks registered on it.
            case 2: {
                ((Application) this.second).unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks) this.first);
                break;
            }
            // Records first as the callbacks' current activity; second must be the
            // RecreationLifecycleCallbacks instance.
            case 1: {
                ((RecreationLifecycleCallbacks) this.second).currentActivity = this.first;
                break;
            }
            // first is the presenter and second the popup to open; the menu callback hears of the
            // mode change before any attempt to show.
            case 0: {
                final OverflowMenuPresenter animationMenuAdapter2 = (OverflowMenuPresenter) this.first;
                final MenuModel menu = animationMenuAdapter2.menu;
                if (menu != null) {
                    final MenuModelCallback callback = menu.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }
                final View view = (View) animationMenuAdapter2.menuView;
                // Showing is tried only while the menu view is attached to a window (non-null
                // token); otherwise nothing is shown, but the pending runnable is still cleared
                // below.
                if (view != null && view.getWindowToken() != null) {
                    final OverflowMenuPopup popup = (OverflowMenuPopup) this.second;
                    // If tryShow fails but an anchor exists, the popup is forced open at offset
                    // 0,0; overflowPopup is set only when one of these two paths shows it.
                    if (popup.tryShow()) {
                        animationMenuAdapter2.overflowPopup = popup;
                    }
                    else if (popup.anchorView != null) {
                        popup.showAt(0, 0, false, false);
                        animationMenuAdapter2.overflowPopup = popup;
                    }
                }
                // Cleared on every path through this case, so the presenter no longer sees an open
                // as pending.
                animationMenuAdapter2.pendingOpenRunnable = null;
                break;
            }
            case 6: {
                ((androidx.fragment.app.k1_2) this.second).c();
                break;
            }
            case 5: {
                ((androidx.fragment.app.g_2) this.second).b();
                break;
            }
            // first is the dispatcher and second the request; put may block, and an interrupt
            // while waiting means the request is not queued.
            default: {
                final RequestDispatcher dispatcher = (RequestDispatcher) this.first;
                final NetworkRequest request = (NetworkRequest) this.second;
                try {
                    dispatcher.queue.put(request);
                }
                catch (InterruptedException ex) {
                    // Restores the interrupt flag that the caught exception cleared, so code
                    // further up the stack can still see it.
                    Thread.currentThread().interrupt();
                }
                break;
            }
        }
    }
}
