/*
 * Report settings for one app id, read from ConfigRegistry on every call, so later changes to the
 * registry take effect. Each getter uses the app's entry and falls back to
 * ConfigRegistry.defaultSettings when the id is empty or has no entry. The report URL also depends
 * on the owning SDKMonitor's reportHost.
 */
package app.feed;

import android.text.TextUtils;

import java.net.URL;
import java.util.List;

public final class DefaultReportConfig extends AbstractReportConfig {
    public SDKMonitor monitor;
    public String appId;

    public DefaultReportConfig(SDKMonitor monitor, String appId) {
        this.monitor = monitor;
        this.appId = appId;
    }

    @Override
    public final String getServiceName() {
        return this.appId + "sdk_monitor";
    }

    @Override
    public final List<String> getHosts() {
        String str = this.appId;
        if (TextUtils.isEmpty(str) || ConfigRegistry.settingsByAppId.get(str) == null) {
            return ConfigRegistry.defaultSettings.getExtraHosts();
        }
        return ConfigRegistry.settingsByAppId.get(str).getExtraHosts();
    }

    @Override
    public final int getRetryCount() {
        String str = this.appId;
        if (TextUtils.isEmpty(str) || ConfigRegistry.settingsByAppId.get(str) == null) {
            return ConfigRegistry.defaultSettings.getMaxRetries();
        }
        return ConfigRegistry.settingsByAppId.get(str).getMaxRetries();
    }

    @Override
    public final long getTimeoutMillis() {
        long timeoutSeconds;
        String str = this.appId;
        if (TextUtils.isEmpty(str) || ConfigRegistry.settingsByAppId.get(str) == null) {
            timeoutSeconds = ConfigRegistry.defaultSettings.getIdleTimeoutSec();
        } else {
            timeoutSeconds = ConfigRegistry.settingsByAppId.get(str).getIdleTimeoutSec();
        }
        // Settings hold seconds; for example, an idle timeout of 30 becomes 30000 ms.
        return timeoutSeconds * 1000;
    }

    // Keeps the path of the first configured host and swaps in the custom report host
    @Override
    public final String getReportUrl() {
        String str;
        List<String> hosts;
        // A non-empty reportHost and at least one host are required; otherwise, or if the first
        // host does not parse as a URL, null is returned.
        if (!TextUtils.isEmpty(this.monitor.reportHost) && (hosts = getHosts()) != null && hosts.size() > 0) {
            try {
                URL url = new URL(hosts.get(0));
                // The scheme is forced to https and only the path is kept, so the port and query
                // of the first host are dropped.
                str = "https://" + this.monitor.reportHost + url.getPath();
                return str;
            } catch (Throwable th) {
            }
        }
        return null;
    }
}
