package app.feed;

import android.app.Activity;
import android.content.Context;

/** The activity behind a context; null when there is none. */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    public static Activity resolve(Context context) {
        return ActivityUtils.getActivity(context);
    }

    public static Activity getActivity(Context context) {
        return ActivityUtils.getActivity(context);
    }

    public static Activity findActivity(Context context) {
        return ActivityUtils.getActivity(context);
    }
}
