package app.feed;

import com.bytedance.android.monitorV2.HybridMultiMonitor;

/**
 * Uploads a built custom event of the hybrid monitor: it is handed to the monitor's custom report,
 * as the gecko and template reports do with theirs.
 */
public final class MonitorEventUploader {
    private MonitorEventUploader() {
    }

    public static void upload(MonitorEvent event) {
        HybridMultiMonitor.getInstance().customReport(event);
    }
}
