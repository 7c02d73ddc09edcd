/*
 * Runnable that sends preloadTimeCost as preload_time_cost on fdio_monitor_3; it skips debug mode
 * and negative costs, so a value below zero suppresses the report, and failures are ignored.
 */
package app.feed;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class PreloadTimeReporter implements Runnable {
    public int preloadTimeCost;

    public PreloadTimeReporter(int costTime) {
        this.preloadTimeCost = costTime;
    }

    @Override
    public final void run() {
        if (Jato.sIsDebug) {
            return;
         }
        if (this.preloadTimeCost < 0) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("preload_time_cost", this.preloadTimeCost);
            MonitorReporter.getMonitor().report("fdio_monitor_3", jsonObject, null);
        } catch (Throwable e) {
            // ignore
        }

    }
}
