package app.feed;

import android.content.Context;

/** dp to pixels (not rounded) for a context's display. */
public final class DisplayUtils2 {
    private DisplayUtils2() {
    }

    public static float dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
