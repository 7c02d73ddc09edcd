/*
 * Sets a view's top margin only when its layout params support margins, then requests a layout so
 * the change takes effect.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewMarginUtil {

    public static final void setTopMargin(View view, int margin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params2;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params2 = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // Null layout params also end up here, since instanceof is false for null, so the view
            // is left unchanged.
            params2 = null;
        }
        if (params2 != null) {
            params2.topMargin = margin;
            view.requestLayout();
        }
    }
}
