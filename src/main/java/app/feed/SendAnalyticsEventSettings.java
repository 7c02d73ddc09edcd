/*
 * Reads the "send_analytics_event_data" setting as a SendAnalyticsEventData object.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
        key = "send_analytics_event_data"
)
public final class SendAnalyticsEventSettings {
    public static final SendAnalyticsEventData getSendAnalyticsEventData() {
        // Any error while reading or casting yields null, as does a missing setting, because the
        // default passed is null.
        try {
            Object setting = SettingsManager.getInstance().getSettingOrDefault("send_analytics_event_data", SendAnalyticsEventData.class, null);
            return (SendAnalyticsEventData) setting;
        } catch (Throwable e) {
            return null;
        }
    }
}
