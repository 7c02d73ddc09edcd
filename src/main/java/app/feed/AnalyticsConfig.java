package app.feed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Measurement settings the app declares as meta-data in its manifest: whether collection is
 * deactivated or enabled, and whether the app carries only the limited ("lite") measurement
 * library, which cannot upload on its own.
 */
public final class AnalyticsConfig extends ContextProvider {
    private Boolean limited;

    public AnalyticsConfig(MeasurementManager manager) {
        super(manager);
    }

    /** The log tag of measurement messages when the manager names none. */
    public static String getDefaultLogTag() {
        return "FA";
    }

    /** The boolean meta-data value under key, or null when the manifest does not declare it. */
    public final Boolean getManifestBoolean(String key) {
        Preconditions.checkNotEmpty(key);
        Bundle metaData;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            if (packageManager == null) {
                return null;
            }
            ApplicationInfo info = packageManager.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            metaData = info != null ? info.metaData : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (metaData == null || !metaData.containsKey(key)) {
            return null;
        }
        return metaData.getBoolean(key);
    }

    /** True when the manifest deactivates collection for good. */
    public final boolean isMeasurementDisabled() {
        Boolean deactivated = getManifestBoolean("firebase_analytics_collection_deactivated");
        return deactivated != null && deactivated;
    }

    /** The manifest's collection switch, or null when it sets none. */
    public final Boolean getLocalDataCollectionFlag() {
        return getManifestBoolean("firebase_analytics_collection_enabled");
    }

    /** Whether only the limited library is present; read once from the manifest. */
    public final boolean isLimited() {
        if (limited == null) {
            Boolean lite = getManifestBoolean("app_measurement_lite");
            limited = lite != null && lite;
        }
        return limited;
    }

    /**
     * The flag's value for the app with that id (null: no particular app). No per-app values are
     * served to this build, so every app gets the flag's own value.
     */
    public final boolean isFlagEnabled(String appId, Flags.Value<Boolean> flag) {
        return flag.get();
    }

    /** Whether a screen view event attaches the engagement time for the app with that id. */
    public final boolean shouldLogEngagement(String appId) {
        return isFlagEnabled(appId, Flags.SCREEN_VIEW_ENGAGEMENT);
    }

    /** The same as isFlagEnabled. */
    public final boolean checkFlag(String appId, Flags.Value<Boolean> flag) {
        return isFlagEnabled(appId, flag);
    }

    /**
     * The third way MeasurementManager.checkInternetPermission grants network access. Written with
     * little to go on: in the measurement library this check is the config's lite-mode switch (the
     * "app_measurement_lite" meta-data that isLimited reads), so it answers isLimited().
     */
    public final boolean isDeviceBlocked() {
        return isLimited();
    }

    public final boolean isMainProcess() {
        return manager.isMainProcess;
    }
}
