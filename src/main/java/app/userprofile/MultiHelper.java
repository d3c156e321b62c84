/*
 * Bundles several callbacks in one class whose behaviour depends on the kind code and the object
 * held in target, which the methods cast to the type they need. With a HashMap target it keeps,
 * under the instance lock, one n2.u_2 entry per n2.b_2 key, created on demand and fed with that
 * key's events. Other kinds encode through a c5.g_2, read a SideSheetBehavior's heights, slide
 * away a swiped view, filter the year-end school list, apply window insets and format a string.
 */
package app.userprofile;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import com.syvilio.olicomaths.ui.user_management.SchoolYearEndUpdateActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import f4.q_2;

import j.m_2;
import j.o_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.k3_2;

import k0.d2_2;
import k0.f2_2;
import k0.u_2;
import k0.x0_2;

import l0.z_2;

import n2.l_2;
import n2.t_2;

public final class MultiHelper implements k3_2, u_2, z_2, v3.a_2, m_2, w4.d_2 {
    /**
     * Picks the branch in the constructor, q and toString: 13 builds an encoder, 2 handles app bar
     * insets, 14 formats target; other values take the default branch.
     */
    public int kind;
    /**
     * Cast by each method to its own type, so a method used with the wrong kind throws
     * ClassCastException.
     */
    public Object target;

    /**
     * Kind 13 gets a new c5.g_2 for b; every other kind starts with an empty HashMap for the entry
     * methods.
     */
    public MultiHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13: this.target = new c5.g_2(0); break;
            default: this.target = new HashMap();
        }
    }

    public MultiHelper(SwipeDismissBehavior behavior) {
        this.kind = 12;

        behavior.getClass();
        // Clamping to 0..1 leaves the constants unchanged: max(0, 0.1) = 0.1 and min(0.1, 1) =
        // 0.1, and likewise 0.6 for h.
        behavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.e = 0;
    }

    public MultiHelper(MaterialButtonToggleGroup group) {
        this(4, group);
    }

    public MultiHelper(SideSheetBehavior behavior) {
        this.kind = 11;

        this.target = behavior;
    }

    public MultiHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Synchronized like the other map methods; the nested getOrCreateEntry call re-enters the same
     * lock, which Java monitors allow.
     */
    public final synchronized void dispatchEvents(t_2 events) {
        n2.u_2 appEventsState;

        Set s;
        if (g3.a_2.b(events)) {
            s = null;
        } else {
            try {
                s = events.a.entrySet();
                b5.e_2.g(s, "events.entries");
            } catch (Throwable th) {
                g3.a_2.a(th, events);
                s = null;
            }
        }
        // Events that were flagged or could not be read are skipped.
        if (s == null) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) s) {
            appEventsState = getOrCreateEntry((n2.b_2) entry.getKey());
            // Keys for which no entry can be created are skipped, and their events are dropped.
            if (appEventsState != null) {
                for (n2.f_2 appEvent : (List<n2.f_2>) entry.getValue()) {
                    appEventsState.a(appEvent);
                }
            }
        }
    }

    // UPC-A is encoded as EAN-13 with a leading zero
    @Override
    public final z4.b_2 b(String data, int format, int width, int height, Map hints) {
        if (format != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(x5.f_2.b(format)));
        }

        return ((c5.g_2) target).b("0".concat(String.valueOf(data)), 8, width, height, hints);
    }

    /**
     * Plain lookup: null for an unknown key, and it never creates an entry.
     */
    public final synchronized n2.u_2 getEntry(n2.b_2 accessTokenAppIdPair) {
        b5.e_2.h(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (n2.u_2) ((HashMap) this.target).get(accessTokenAppIdPair);
    }

    public final synchronized int getTotalCount() {
        Iterator it = ((HashMap) this.target).values().iterator();
        int total = 0;
        while (it.hasNext()) {
            total += ((n2.u_2) it.next()).c();
        }
        return total;
    }

    /**
     * Returns the stored entry or builds one from the identifiers for the current context; with no
     * identifiers it returns null and stores nothing, so a later call tries again.
     */
    public final synchronized n2.u_2 getOrCreateEntry(n2.b_2 accessTokenAppIdPair) {
        n2.u_2 entry = (n2.u_2) ((HashMap) this.target).get(accessTokenAppIdPair);
        if (entry == null) {
            Context context = m2.u_2.a();

            b3.b_2 identifiers = o2.c_2.n(context);
            if (identifiers != null) entry = new n2.u_2(identifiers, l_2.b.u(context));
        }
        if (entry == null) return null;

        ((HashMap) this.target).put(accessTokenAppIdPair, entry);
        return entry;
    }

    /**
     * Computes m minus l minus n, floored at zero: m = 800, l = 100, n = 50 gives 650; if l + n
     * exceeds m the result is 0.
     */
    public final int getAvailableHeight() {
        int maxHeight = getMaxHeight();
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        return Math.max(0, maxHeight - ((SideSheetBehavior) sideSheetBehavior).l - ((SideSheetBehavior) sideSheetBehavior).n);
    }

    public final int getMaxHeight() {
        return ((SideSheetBehavior) this.target).m;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void i(o_2 menu) {
    }

    @Override
    public final boolean j(o_2 menu, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        return false;
    }

    @Override
    public final boolean k(View view) {
        int offset;
        if (((SwipeDismissBehavior) this.target).s(view)) {
            boolean isRtl = x0_2.l(view) == 1;
            int swipeDirection = ((SwipeDismissBehavior) this.target).e;
            // With width 300 and x0_2.l not 1, direction 0 gives +300 and 1 gives -300; when
            // x0_2.l returns 1 these swap, and any other direction gives +300.
            if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
                offset = -view.getWidth();
            } else {
                offset = view.getWidth();
            }
            x0_2.w(view, offset);
            // The view is made invisible as well as moved, then passed to the listener if one is
            // set.
            view.setAlpha(0.0f);
            p4.h_2 dismissListener = ((SwipeDismissBehavior) this.target).b;
            if (dismissListener != null) {
                dismissListener.a(view);
            }
            return true;
        }
        return false;
    }

    public final synchronized Set getKeys() {
        Set keySet = ((HashMap) this.target).keySet();
        b5.e_2.g(keySet, "stateMap.keys");
        return keySet;
    }

    // filters the school list with the entered text
    @Override
    public final void n(String query) {
        SchoolYearEndUpdateActivity activity = (SchoolYearEndUpdateActivity) this.target;

        ArrayAdapter arrayAdapter = activity.listAdapter;
        // No adapter exists until the school reply is parsed, so earlier queries are ignored;
        // trimming keeps surrounding spaces out of the match.
        if (arrayAdapter != null) {
            arrayAdapter.getFilter().filter(query.trim());
        }
    }

    @Override
    public final f2_2 q(View view, f2_2 windowInsetsCompat) {
        f2_2 appliedInsets;

        // Kind 2 expects an AppBarLayout; the default branch expects a NavigationView that is also
        // an f4.t_2.
        switch (this.kind) {
            case 2:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                if (x0_2.j(appBarLayout)) {
                    appliedInsets = windowInsetsCompat;
                } else {
                    appliedInsets = null;
                }
                // Stores the insets, or null when x0_2.j returns false for the bar, and relayouts
                // only when the stored value changes.
                if (!android.support.v4.media.a_2.p(appBarLayout.g, appliedInsets)) {
                    appBarLayout.g = appliedInsets;
                    // The bar draws only when u is set and the top inset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return windowInsetsCompat;
            default:
                f4.t_2 insetsLayout = (f4.t_2) this.target;
                if (insetsLayout.b == null) {
                    insetsLayout.b = new Rect();
                }
                ((f4.t_2) this.target).b.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());

                NavigationView navigationView = (NavigationView) this.target;
                q_2 presenter = navigationView.i;
                presenter.getClass();
                int d = windowInsetsCompat.d();
                if (presenter.y != d) {
                    presenter.y = d;
                    boolean needsTopInsetSpacing = presenter.w;
                    int paddingTop = 0;
                    // Top padding equals the inset only when b has no children and w is set: d =
                    // 48 with no children gives 48, with one child 0.
                    if (presenter.b.getChildCount() == 0 && needsTopInsetSpacing) {
                        paddingTop = presenter.y;
                    }
                    View view2 = presenter.a;
                    view2.setPadding(0, paddingTop, 0, view2.getPaddingBottom());
                }
                View view2 = presenter.a;
                // Bottom padding follows a() on every call, even when d is unchanged.
                view2.setPadding(0, view2.getPaddingTop(), 0, windowInsetsCompat.a());
                x0_2.b(presenter.b, windowInsetsCompat);

                d2_2 d2 = windowInsetsCompat.a;
                boolean willNotDraw;
                // Drawing is enabled only when d2.j() differs from d0.c_2.e and the target's a is
                // set.
                if (!d2.j().equals(d0.c_2.e) && ((f4.t_2) this.target).a != null) {
                    willNotDraw = false;
                } else {
                    willNotDraw = true;
                }
                ((NavigationView) this.target).setWillNotDraw(willNotDraw);

                NavigationView insetsTarget = (NavigationView) this.target;
                x0_2.A(insetsTarget);

                return d2.c();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // A String target "abc" prints as "<abc>".
            case 14: return "<" + ((String) this.target) + ">";
            default: return super.toString();
        }
    }
}
