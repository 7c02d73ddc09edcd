/*
 * Switch settings for one app id: the enabled flag comes from ConfigRegistry, falling back to the
 * default settings, while the delay and realtime flag are read from the owning SDKMonitor's
 * fields.
 */
package app.feed;

import android.text.TextUtils;

public final class DefaultReportSwitchConfig implements ReportSwitchConfig {
    public String appId;
    public SDKMonitor monitor;

    public DefaultReportSwitchConfig(SDKMonitor monitor, String appId) {
        this.monitor = monitor;
        this.appId = appId;
    }

    @Override
    public final boolean isEnabled() {
        String str = this.appId;
        if (TextUtils.isEmpty(str) || ConfigRegistry.settingsByAppId.get(str) == null) {
            return ConfigRegistry.defaultSettings.isEnabled();
        }
        return ConfigRegistry.settingsByAppId.get(str).isEnabled();
    }

    // The largest of backoff, last sent time and custom interval
    @Override
    public final long getDelayMillis() {
        SDKMonitor sdkMonitor = this.monitor;
        if (!sdkMonitor.enabled) {
            // A disabled monitor gives zero delay, whatever the backoff.
            return 0;
        }
        long delay = sdkMonitor.backoffMillis > sdkMonitor.lastSentTime ? sdkMonitor.backoffMillis : sdkMonitor.lastSentTime;
        // For example, backoff 300000, lastSentTime 0 and custom 600000 give a delay of 300000,
        // which is not above 600000, so 600000 is returned; a tie also returns the custom value.
        if (delay <= sdkMonitor.customIntervalMillis) {
            return sdkMonitor.customIntervalMillis;
        }
        return delay;
    }

    @Override
    public final boolean isRealtimeEnabled() {
        return this.monitor.realtimeEnabled;
    }
}
