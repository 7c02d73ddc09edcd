package X;

import com.bytedance.ies.abmock.SettingsManager;

/** Whether the home page's extra feature is on: the "home_feature_switch" setting, off by default. */
public final class HomeFeatureSwitch {
    private HomeFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return SettingsManager.getBoolean("home_feature_switch", false);
    }
}
