package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers for hybrid pages.
 */
public final class SparkViewUtils {
    /**
     * Takes the view out of its parent, so it can be added elsewhere. A null view or one without
     * a parent is left as it is.
     */
    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
