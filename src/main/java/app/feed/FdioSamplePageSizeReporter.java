/*
 * Runnable that sends the collect sample and total page counts as one fdio_monitor_3 event under
 * collect_sample_page_size and collect_all_page_size; it does nothing in debug mode and ignores
 * any failure.
 */
package app.feed;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class FdioSamplePageSizeReporter implements Runnable {
    public int samplePageSize;
    public int allPageSize;

    public FdioSamplePageSizeReporter(int samplePageSize, int allPageSize) {
        this.samplePageSize = samplePageSize;
        this.allPageSize = allPageSize;
    }

    @Override
    public final void run() {
        if (Jato.sIsDebug) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("collect_sample_page_size", this.samplePageSize);
            jsonObject.put("collect_all_page_size", this.allPageSize);
            MonitorReporter.getMonitor().report("fdio_monitor_3", jsonObject, null);
        } catch (Throwable e) {
            // ignore
        }
    }
}
