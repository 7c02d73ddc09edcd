package app.feed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import kotlin.jvm.functions.Function1;

/**
 * Wi-Fi side of the nearby transfer: whether Wi-Fi can be used, the main-thread handler on which
 * Wi-Fi waits are timed, and the checker that asks the user to switch Wi-Fi on.
 */
public final class ScanHost {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Stands in a timeout slot that holds no pending timeout. */
    public static final Runnable placeholder = () -> {
    };
    public static final ScanHost checker = new ScanHost();

    private ScanHost() {
    }

    /** Whether the phone has Wi-Fi and it is switched on. */
    public static boolean isAvailable() {
        return AppEnvironmentHolder.application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)
                && WifiSupport.isEnabled();
    }

    /** Whether Wi-Fi is switched on now. */
    public static boolean getWifiState() {
        return WifiSupport.isEnabled();
    }

    /** Whether Wi-Fi is on as the user comes back from the Wi-Fi settings. */
    public static boolean getScanState() {
        return WifiSupport.isEnabled();
    }

    /**
     * Reports true at once when Wi-Fi is on. Otherwise opens the Wi-Fi settings and reports, on the
     * next resume, whether Wi-Fi is on; false when the activity is gone or settings cannot open.
     */
    public void request(Activity activity, Function1<? super Boolean, ?> callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            callback.invoke(false);
            return;
        }
        if (WifiSupport.isEnabled()) {
            callback.invoke(true);
            return;
        }
        Application application = activity.getApplication();
        ResumeDataCallback resumeCallback = new ResumeDataCallback(application, callback);
        application.registerActivityLifecycleCallbacks(resumeCallback);
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            application.unregisterActivityLifecycleCallbacks(resumeCallback);
            callback.invoke(false);
        }
    }
}
