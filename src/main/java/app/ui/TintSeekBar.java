/*
 * SeekBar with tick-mark support through a SeekBarHelper. The constructor checks the theme, and
 * the helper then reads attributes using the seekBarStyle default. onDraw adds tick marks to the
 * normal bar, and the two drawable-state overrides keep the helper's tick mark in step with the
 * view's state, redrawing only when a state change altered it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.syvilio.olicomaths.R;

public final class TintSeekBar extends SeekBar {
    public final SeekBarHelper helper;

    public TintSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        ThemeChecker.checkTheme(this, this.getContext());
        this.helper = new SeekBarHelper(this);
        this.helper.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after super, so they sit on top of what super drew.
        this.helper.drawTickMarks(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        final SeekBarHelper helper = this.helper;
        final Drawable tickMark = helper.tickMark;
        if (tickMark != null && tickMark.isStateful()) {
            final View view = helper.view;
            // setState returns true only when the drawable's appearance changed, so unchanged
            // states skip the invalidate.
            if (tickMark.setState(view.getDrawableState())) {
                view.invalidateDrawable(tickMark);
            }
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        final SeekBarHelper helper = this.helper;
        final Drawable tickMark = helper.tickMark;
        if (tickMark != null) {
            // Skips any pending state-transition animation on the tick mark, as super does for the
            // bar's own drawables.
            tickMark.jumpToCurrentState();
        }
    }
}
