/*
 * Runnable that sends the given collect_or_preload value as an fdio_monitor_3 event, doing nothing
 * when Jato.sIsDebug is set and swallowing any failure; FdioMonitorReporter.reportCollect runs it
 * on the monitor executor.
 */
package app.feed;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class FdioCollectOrPreloadReporter implements Runnable {
    public String collectOrPreload;

    public FdioCollectOrPreloadReporter(String collectOrPreload) {
        this.collectOrPreload = collectOrPreload;
    }

    @Override
    public final void run() {
        if (Jato.sIsDebug) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("collect_or_preload", this.collectOrPreload);
            MonitorReporter.getMonitor().report("fdio_monitor_3", jsonObject, null);
        } catch (Throwable e) {
            // ignore
        }

    }
}
