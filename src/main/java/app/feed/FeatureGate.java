package app.feed;

import android.content.Context;
import android.text.TextUtils;

public final class FeatureGate {

    public static final LazyValue featureEnabled = LazyFactory.create(StringTable.get(161));

    /**
     * Bit switches of collecting garbage on trimMemory: 1 on the background levels, 2 on every
     * level, 4 on the running levels.
     */
    public static int gcFlags;

    /**
     * Unboxes the lazy value, which throws if the value is null.
     */
    public static boolean isFeatureEnabled() {
        return (Boolean) featureEnabled.getValue();
    }

    /** The same as isFeatureEnabled: the gate's one lazy flag. */
    public static boolean isEnabled() {
        return isFeatureEnabled();
    }

    public static boolean isOn(int bit) {
        return (gcFlags & bit) != 0;
    }

    /**
     * Whether a receiver or service may start the local push check: only in the main process, the
     * same gate BatteryChangeReceiver applies.
     */
    public static boolean isEnabled(Context context) {
        return isMainProcess(context);
    }

    /** The main process is the one named like the package, without a ':' suffix. */
    public static boolean isMainProcess(Context context) {
        return MainProcessUtils.isMainProcess(context);
    }

    /** True when the package manager knows the package; an empty name is never installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The application the lazy getters hand out: the given one, unchanged. */
    public static android.app.Application get(android.app.Application application) {
        return application;
    }

    /** The current process name, as MainProcessUtils resolves and caches it. */
    public static String getProcessName(Context context) {
        if (TextUtils.isEmpty(MainProcessUtils.processName)) {
            MainProcessUtils.isMainProcess(context);
        }
        return MainProcessUtils.processName;
    }
}
