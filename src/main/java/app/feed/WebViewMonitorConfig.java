package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/** The enable_webview_monitor setting: whether web pages are monitored (and its script fetched). */
public final class WebViewMonitorConfig {
    private WebViewMonitorConfig() {
    }

    public static boolean isEnabled() {
        return SettingsManager.getBoolean("enable_webview_monitor", false);
    }
}
