/*
 * Sets a view VISIBLE when it is non-null and returns the same reference; null passes through
 * unchanged.
 */
package app.feed;

import android.view.View;

public final class ViewVisibilityUtils {
    public static final View makeVisible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
