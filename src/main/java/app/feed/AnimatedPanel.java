package app.feed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A strip of items with a selection range (left and right edge) that slides between them.
 * RangeAnimationUpdater moves the range; AnimationEndListener settles the selection.
 */
public class AnimatedPanel extends LinearLayout {
    public int selectedPosition = -1;
    public float selectionOffset;
    public int rangeLeft = -1;
    public int rangeRight = -1;

    public AnimatedPanel(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /** Moves the selection range and redraws when it changed. */
    public final void setAnimatedRange(int left, int right) {
        if (left != rangeLeft || right != rangeRight) {
            rangeLeft = left;
            rangeRight = right;
            postInvalidateOnAnimation();
        }
    }

    /** The value a fraction of the way from start to end, rounded. */
    public static int lerp(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
