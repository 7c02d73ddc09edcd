/*
 * Reads the flexible_update_strategy setting as a FlexibleUpdateStrategy and substitutes an
 * all-zero instance when none is stored, so getStrategy never returns null.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "flexible_update_strategy")
public final class FlexibleUpdateStrategySettings {
    public static final FlexibleUpdateStrategy getStrategy() {
        FlexibleUpdateStrategy strategy = (FlexibleUpdateStrategy) SettingsManager.getInstance().getSettingOrDefault("flexible_update_strategy", FlexibleUpdateStrategy.class, null);
        return strategy == null ? new FlexibleUpdateStrategy((byte) 0) : strategy;
    }
}
