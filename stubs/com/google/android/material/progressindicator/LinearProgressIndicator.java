// A stand-in for com.google.android.material.progressindicator.LinearProgressIndicator, because no registry here serves Material Components.
// The platform horizontal progress bar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressCompat(int progress, boolean animated) {
        setProgress(progress, animated);
    }
}
