package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

/**
 * Whether the splash preference store takes part in the launch optimisation: the
 * "splash_sp_launch_opt" setting, read once; nonzero means on. Background tasks copy it into
 * FeatureFlags8 under SpKeys.SplashSP.
 */
@SettingsKey(L = "splash_sp_launch_opt")
public final class SplashFlagProvider {
    public static final LazyValue<Integer> INSTANCE =
            LazyFactory.lazy(() -> SettingsManager.getInt("splash_sp_launch_opt", 0));

    public static boolean getFlag() {
        return INSTANCE.getValue() != 0;
    }

    private SplashFlagProvider() {
    }
}
