/*
 * Runnable that sends mincoreValid unchanged as is_mincore_valid on the fdio_monitor_3 event,
 * skipping the report in debug mode and ignoring any failure.
 */
package app.feed;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class MincoreValidReporter implements Runnable {
    public int mincoreValid;

    public MincoreValidReporter(int mincoreValid) {
        this.mincoreValid = mincoreValid;
    }

    @Override
    public final void run() {
        if (Jato.sIsDebug) {
            return;
        }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is_mincore_valid", this.mincoreValid);
                MonitorReporter.getMonitor().report("fdio_monitor_3", jsonObject, null);
            } catch (Throwable e) {
                // ignore
            }

    }
}
