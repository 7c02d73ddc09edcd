/*
 * Runnable that sends the given collect_reason string as an fdio_monitor_3 event, skipped in debug
 * mode and swallowing any failure; FdioMonitorReporter.reportReason queues it on the single
 * monitor thread.
 */
package app.feed;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class FdioCollectReasonReporter implements Runnable {
    public String collectReason;

    public FdioCollectReasonReporter(String collectReason) {
        this.collectReason = collectReason;
    }

    @Override
    public final void run() {
        if (Jato.sIsDebug) return; 
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("collect_reason", this.collectReason);
            MonitorReporter.getMonitor().report("fdio_monitor_3", jsonObject, null);
        } catch (Throwable e) {
            // ignore
        }
    }
}
