/*
 * Runnable that sends the preload sample and total page counts as one fdio_monitor_3 event under
 * preload_sample_page_size and preload_all_page_size; skipped when Jato.sIsDebug is set, and any
 * failure is swallowed.
 */
package app.feed;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class FdioPreloadPageSizeReporter implements Runnable {
    public int preloadAllPageSize;

    public int preloadSamplePageSize;
    /**
     * Argument order is sample then all, the reverse of the field declaration order.
     */
    public FdioPreloadPageSizeReporter(int preloadSamplePageSize, int preloadAllPageSize) {
        this.preloadSamplePageSize = preloadSamplePageSize;
        this.preloadAllPageSize = preloadAllPageSize;
    }
    
    @Override
    public final void run() {
        if (Jato.sIsDebug) return;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("preload_sample_page_size", this.preloadSamplePageSize);
            jsonObject.put("preload_all_page_size", this.preloadAllPageSize);
            MonitorReporter.getMonitor().report("fdio_monitor_3", jsonObject, null);
        } catch (Throwable e) {
            // ignore
        }
    }
}
