package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * The experiment that decides whether the ExoPlayer dynamic feature is installed: mode 2 installs
 * it outright, other modes only where it is supported.
 */
public final class ExoFeatureFlag {
    private ExoFeatureFlag() {
    }

    public static int getMode() {
        return SettingsManager.getInt("use_df_exo_exp", 0);
    }

    /** Mode 1 asks for the feature where supported; no device check exists in this build beyond it. */
    public static boolean isSupported() {
        return getMode() == 1;
    }
}
