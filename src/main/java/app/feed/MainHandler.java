package app.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers of the home activity.
 */
public class MainHandler {
    /** Handler of the main thread; null until init runs. */
    public static volatile Handler handler;

    /** Creates the main-thread handler on first call; later calls keep it. */
    public static synchronized void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /** Runs the runnable on the main thread, preparing the handler first. */
    public static void post(Runnable runnable) {
        init();
        handler.post(runnable);
    }

    /** Makes a saved state safe to restore: its parcelables are read with the app's class loader. */
    public static void sanitize(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MainHandler.class.getClassLoader());
        }
    }
}
