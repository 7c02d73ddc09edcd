package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/** The download optimisation switch ("download_opt"): on for any positive value. */
public final class FeatureGate2 {
    private FeatureGate2() {
    }

    public static boolean isFeatureEnabled() {
        return SettingsManager.getInt("download_opt", 0) > 0;
    }
}
