package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout, taking a preloaded view when the preloader is on (enabled).
 */
public final class ViewInflater {
    public static boolean enabled;
    /** The inflater hook installed by the start-up task. */
    public static Object delegate;

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToParent) {
        if (enabled) {
            return ToolConfigHolder.inflate(context, layoutId, parent, attachToParent);
        }
        return android.view.LayoutInflater.from(context).inflate(layoutId, parent, attachToParent);
    }

    public static View inflate(Context context, int layoutId) {
        return inflate(context, layoutId, null, false);
    }
}
