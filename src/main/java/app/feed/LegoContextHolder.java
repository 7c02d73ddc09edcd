package app.feed;

import android.content.Context;

/** The application context Lego was started with, and the name of this process. */
public final class LegoContextHolder {
    public static Context context;

    private LegoContextHolder() {
    }

    public static void setContext(Context context) {
        LegoContextHolder.context = context;
    }

    public static String getProcessName(Context context) {
        return FeatureGate.getProcessName(context);
    }
}
