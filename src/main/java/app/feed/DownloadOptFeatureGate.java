package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/** The download optimisation switch ("download_opt"): on for any positive value. */
public final class DownloadOptFeatureGate {
    private DownloadOptFeatureGate() {
    }

    public static boolean isFeatureEnabled() {
        return SettingsManager.getInt("download_opt", 0) > 0;
    }
}
