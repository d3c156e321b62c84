// A stand-in for com.google.android.material.navigation.NavigationView, because no registry here serves Material Components.
// A vertical list: the header layout (app:headerLayout), then one text row per visible item of the menu (app:menu).
// Tapping a row runs the item's own click listener through the menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private final LinearLayout headerLayout;
    private final LinearLayout itemsLayout;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setClickable(true);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(VERTICAL);
        addView(headerLayout);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        addView(itemsLayout);
        PopupMenu popupMenu = new PopupMenu(context, this);
        menu = popupMenu.getMenu();
        // Only the menu and headerLayout attributes are read. Other attributes, such as item text
        // or icon colours, are ignored here, while the Material NavigationView applies them.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int resId = attrs.getAttributeResourceValue(i, Resources.ID_NULL);
            if ("menu".equals(attrs.getAttributeName(i))) {
                popupMenu.inflate(resId);
            } else if ("headerLayout".equals(attrs.getAttributeName(i))) {
                LayoutInflater.from(context).inflate(resId, headerLayout, true);
            }
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public View getHeaderView(int index) {
        return headerLayout.getChildAt(index);
    }

    // The app changes its items (titles, visibility) in onCreate, so the rows are made when the view is shown.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rows are rebuilt only when the view is attached, so menu changes made after that show
        // only after a re-attach. The Material NavigationView refreshes its list whenever its menu
        // changes.
        itemsLayout.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(32);
            row.setPadding(48, 36, 48, 36);
            row.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
            itemsLayout.addView(row);
        }
    }
}
