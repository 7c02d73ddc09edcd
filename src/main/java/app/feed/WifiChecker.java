package app.feed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for Wi-Fi to be on and reports through the callback whether it is. Already on reports true
 * at once; a closing activity or a settings screen that cannot open reports false; otherwise the
 * Wi-Fi settings open and the state is reported when the app resumes.
 */
public final class WifiChecker {
    public static final WifiChecker instance = new WifiChecker();

    public final void check(Activity activity, final Function1<? super Boolean, Unit> callback) {
        if (isWifiEnabled(activity)) {
            callback.invoke(true);
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            callback.invoke(false);
            return;
        }
        final Application application = activity.getApplication();
        ActivityLifecycleAdapter onReturn = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity resumed) {
                // Removed first, so only the first resume after the settings screen reports.
                application.unregisterActivityLifecycleCallbacks(this);
                callback.invoke(isWifiEnabled(application));
            }
        };
        application.registerActivityLifecycleCallbacks(onReturn);
        try {
            activity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 1);
        } catch (Exception e) {
            application.unregisterActivityLifecycleCallbacks(onReturn);
            callback.invoke(false);
        }
    }

    /** A missing Wi-Fi service counts as off. */
    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }
}
