package app.feed;

import android.content.Context;

/** The application context Lego was started with, and the name of this process. */
public final class ContextHolder2 {
    public static Context context;

    private ContextHolder2() {
    }

    public static void setContext(Context context) {
        ContextHolder2.context = context;
    }

    public static String getProcessName(Context context) {
        return FeatureGate.getProcessName(context);
    }
}
