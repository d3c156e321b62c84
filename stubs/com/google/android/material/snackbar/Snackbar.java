// A stand-in for com.google.android.material.snackbar.Snackbar, because no registry here serves Material Components.
// A bar (message + action button) added at the bottom of the screen's content frame; it stays until dismissed.
// Its message view carries the app's id "snackbar_text", as in the Material library.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final Button actionView;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(32, 16, 16, 16);
        TextView textView = new TextView(context);
        textView.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionView = new Button(context);
        actionView.setVisibility(View.GONE);
        view.addView(actionView);
    }

    // The duration is not used: every caller shows its bar until it is dismissed.
    public static Snackbar make(View view, CharSequence text, int duration) {
        // The walk keeps the outermost ViewGroup it reaches unless it meets the content frame
        // first. Material's Snackbar also stops at a CoordinatorLayout, which this walk passes
        // over, and throws when it finds no suitable parent.
        ViewGroup parent = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ViewGroup) {
                parent = (ViewGroup) v;
                if (v instanceof FrameLayout && v.getId() == android.R.id.content) {
                    break;
                }
            }
        }
        return new Snackbar(parent, text);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (text == null || text.length() == 0 || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
        }
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
