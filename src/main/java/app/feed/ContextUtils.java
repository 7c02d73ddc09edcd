package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Finds the activity behind a context, unwrapping context wrappers. */
public final class ContextUtils {
    /** The activity the context is or wraps, or null when there is none. */
    public static Activity getActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    /** The context itself when it is an activity, else null; callers unwrap one level at a time. */
    public static ContextWrapper findWrapper(Context context) {
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The theme a popup over the context is drawn with: the toast theme when forToast is set,
     * else the app theme the context's pages use.
     */
    public static int getThemeResId(Context context, boolean forToast) {
        return forToast ? com.zhiliaoapp.musically.tg.R.style.s3 : com.zhiliaoapp.musically.tg.R.style.rt;
    }

    /**
     * The half-screen sheet theme for dark or light mode, the same pair HalfDialogFragment
     * chooses from.
     */
    public static int resolveTheme(Context context, boolean isDarkMode) {
        return isDarkMode ? com.zhiliaoapp.musically.tg.R.style.ls : com.zhiliaoapp.musically.tg.R.style.lp;
    }
}
