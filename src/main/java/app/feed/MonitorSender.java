package app.feed;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK monitor's upload channel: posts one stored record to a report host. A server error steps
 * the monitor's backoff.
 */
public final class MonitorSender extends ReportSender {
    public final SDKMonitor monitor;
    public final String appId;

    public MonitorSender(SDKMonitor monitor, Context context, ReportConfig reportConfig,
                         ReportSwitchConfig switchConfig, String appId) {
        super(context, reportConfig, switchConfig);
        this.monitor = monitor;
        this.appId = appId;
    }

    @Override
    public boolean send(String url, byte[] payload) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int timeout = (int) config.getTimeoutMillis();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload);
                }
                int code = connection.getResponseCode();
                if (code >= 500) {
                    monitor.increaseBackoff();
                    return false;
                }
                if (code / 100 != 2) {
                    return false;
                }
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
