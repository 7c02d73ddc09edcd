package app.feed;

import android.content.Context;

/** dp to pixels (not rounded) for a context's display. */
public final class ContextDpUtils {
    private ContextDpUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
