package app.feed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets some of a view's margins, leaving the null ones as they are; relative means start and
 * end rather than left and right.
 */
public final class ViewMarginUtils {
    public static void setMarginsRelative(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (start != null) {
            if (relative) {
                lp.setMarginStart(start);
            } else {
                lp.leftMargin = start;
            }
        }
        if (top != null) {
            lp.topMargin = top;
        }
        if (end != null) {
            if (relative) {
                lp.setMarginEnd(end);
            } else {
                lp.rightMargin = end;
            }
        }
        if (bottom != null) {
            lp.bottomMargin = bottom;
        }
        view.setLayoutParams(lp);
    }
}
