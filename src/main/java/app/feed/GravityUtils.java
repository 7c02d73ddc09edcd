package app.feed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Reads where a view is placed in its parent.
 */
public final class GravityUtils {
    private GravityUtils() {
    }

    /**
     * The view's layout gravity inside a frame or linear parent; Gravity.NO_GRAVITY when the view
     * has no such layout params.
     */
    public static int getGravity(View view) {
        ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
        if (params instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) params).gravity;
        }
        if (params instanceof LinearLayout.LayoutParams) {
            return ((LinearLayout.LayoutParams) params).gravity;
        }
        return Gravity.NO_GRAVITY;
    }
}
