/*
 * Holds the options a tooltip popup is built from, with their defaults; builders fill it in and
 * animation code reads it.
 */
package app.feed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.PathInterpolator;

public final class TooltipConfig {
    public boolean clipToBounds = true;
    public View contentView;
    /**
     * Starts at -1, as do arrowOffset, showDelay, minWidth and verticalOffset, so it differs from
     * any non-negative value a caller sets.
     */
    public long duration = -1L;
    public Integer styleRes;
    /**
     * When true, ScaleAlphaUpdateListener scales the popup even if its own scale flag is off.
     */
    public boolean animated = true;
    /**
     * Cubic Bezier easing with control points (0.61, 1) and (0.88, 1).
     */
    public TimeInterpolator dismissInterpolator = new PathInterpolator(0.61f, 1.0f, 0.88f, 1.0f);
    public View anchorView;
    public boolean closeOnClick;
    public View.OnClickListener onClick;
    public boolean dismissOnClick;
    public boolean focusable = true;
    public int marginEnd;
    public int marginStart;
    public OnDismissCallback onDismissListener;
    public OnShowCallback onShowListener;
    public int position = TooltipPosition.TOP;
    public boolean outsideTouchable = true;
    public int arrowOffset = -1;
    public long showDelay = -1L;
    public int maxWidth;
    public int minWidth = -1;
    public int verticalOffset = -1;
    /** Top padding of the popup, in px. */
    public int paddingTop;
    /** Where the popup is placed on screen, in screen px. */
    public int offsetX;
    public int offsetY;
    public TimeInterpolator showInterpolator = AnimationFactory.createDecelerate();
}
