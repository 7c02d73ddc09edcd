/*
 * Returns the long that SettingsManager.L yields for publish_debug_delay_ms, with 0L passed as its
 * second argument.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "publish_debug_delay_ms")
public final class PublishDebugDelayConfig {
    public static long getPublishDebugDelayMs() {
        SettingsManager.L();
        return SettingsManager.L("publish_debug_delay_ms", 0L);
    }
}
