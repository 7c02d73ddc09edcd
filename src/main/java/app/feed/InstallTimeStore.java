package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The time the app was first installed on this device, as the package manager keeps it. */
public final class InstallTimeStore {
    private static final InstallTimeStore STORE = new InstallTimeStore();
    private volatile long installTime = -1L;

    private InstallTimeStore() {
    }

    public static InstallTimeStore getStore() {
        return STORE;
    }

    /** Milliseconds since the epoch; 0 when the package manager cannot tell. */
    public long getInstallTime() {
        if (installTime < 0) {
            Context context = AppEnvironmentHolder.application;
            try {
                installTime = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                installTime = 0L;
            }
        }
        return installTime;
    }
}
