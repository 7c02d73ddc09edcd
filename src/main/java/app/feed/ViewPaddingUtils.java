package app.feed;

import android.view.View;

/**
 * Sets a view's padding; relative means start and end rather than left and right.
 */
public final class ViewPaddingUtils {
    public static void setPadding(View view, int start, int top, int end, int bottom, boolean relative) {
        if (relative) {
            view.setPaddingRelative(start, top, end, bottom);
        } else {
            view.setPadding(start, top, end, bottom);
        }
    }
}
