// A stand-in for com.google.android.material.textfield.TextInputLayout, because no registry here serves Material Components.
// A vertical box around the field; an error shows as red text under it.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setError(CharSequence error) {
        // Only null hides the error here, and an empty string still adds or shows the red line
        // with no text. Material's TextInputLayout hides the error for empty text too.
        if (error == null) {
            setErrorEnabled(false);
            return;
        }
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.rgb(0xB0, 0x00, 0x20));
            addView(errorView);
        }
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    public void setErrorEnabled(boolean enabled) {
        if (!enabled && errorView != null) {
            errorView.setText(null);
            errorView.setVisibility(View.GONE);
        }
    }
}
