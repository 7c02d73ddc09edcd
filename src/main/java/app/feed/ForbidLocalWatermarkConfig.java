/*
 * Exposes the forbid_local_watermark setting, read through SettingsManager.L with false as the
 * second argument. Two method names give the same result, so callers of either see the same value.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "forbid_local_watermark")
public final class ForbidLocalWatermarkConfig {
    public static final boolean isForbidLocalWatermark() {
        SettingsManager.L();
        return SettingsManager.L("forbid_local_watermark", false);
    }

    /** The same as isForbidLocalWatermark. */
    public static boolean isEnabled() {
        return isForbidLocalWatermark();
    }
}
