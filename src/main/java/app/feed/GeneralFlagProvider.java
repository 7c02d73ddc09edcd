package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

/**
 * Whether the general preference store takes part in the launch optimisation: the
 * "general_sp_launch_opt" setting, read once; nonzero means on. Background tasks copy it into
 * FeatureFlags8 under SpKeys.GeneralSP.
 */
@SettingsKey(L = "general_sp_launch_opt")
public final class GeneralFlagProvider {
    public static final LazyValue<Integer> INSTANCE =
            LazyFactory.lazy(() -> SettingsManager.getInt("general_sp_launch_opt", 0));

    public static boolean getFlag() {
        return INSTANCE.getValue() != 0;
    }

    private GeneralFlagProvider() {
    }
}
