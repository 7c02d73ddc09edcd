package X;

import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the WebView monitor configs built once the monitor's resource is ready
 * (ExposeCallbackHandler.configureWebViewMonitor), in the order they were added.
 */
public final class MonitorConfigHolder {
    public final List<WebViewMonitorHelper.Config> configs = new CopyOnWriteArrayList<>();

    public void addConfig(WebViewMonitorHelper.Config config) {
        configs.add(config);
    }
}
