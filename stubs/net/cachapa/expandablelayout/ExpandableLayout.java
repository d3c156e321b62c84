// A stand-in for net.cachapa.expandablelayout.ExpandableLayout, because no registry here serves that library.
// Starts collapsed, as the library does by default. Expanded shows the layout, collapsed hides it (GONE); no animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An app:el_expanded attribute is not read here, so every layout starts collapsed. The
        // library opens a layout that sets that attribute to true.
        setVisibility(View.GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        setVisibility(View.VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(View.GONE);
    }
}
