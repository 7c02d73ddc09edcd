/*
 * Drains an EventBuffer on a background thread and hands each event to a MonitorEventReporter, in
 * the order monitor, custom, then API. For each list it copies the contents and clears the
 * original under that list's own lock, then reports from the copy outside the lock, so add calls
 * are held up only during the copy. An exception anywhere ends the run quietly, and events already
 * copied but not yet reported are not put back.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;

public final class MonitorBufferFlushTask implements Runnable {
    public EventBuffer buffer;
    public MonitorEventReporter uploader;

    public MonitorBufferFlushTask(EventBuffer buffer, MonitorEventReporter uploader) {
        this.buffer = buffer;
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        try {
            LinkedList monitors;
            // The copy and clear run under the lock the add methods also take, so an event added
            // at the same time lands either in this copy or in the next flush.
            synchronized (buffer.monitorEvents) {
                monitors = new LinkedList(buffer.monitorEvents);
                buffer.monitorEvents.clear();
            }
            Iterator iterator = monitors.iterator();
            while (iterator.hasNext()) {
                BufferedMonitorEvent event = (BufferedMonitorEvent) iterator.next();
                // Monitor events without a name are dropped.
                if (event != null && !TextUtils.isEmpty(event.name)) {
                    uploader.reportMonitor(event.name, event.type, event.value,
                            event.tag, event.extra, event.category, event.count);
                }
            }
            LinkedList customs;
            synchronized (buffer.customEvents) {
                customs = new LinkedList(buffer.customEvents);
                buffer.customEvents.clear();
            }
            Iterator iterator2 = customs.iterator();
            while (iterator2.hasNext()) {
                CustomEventRecord event = (CustomEventRecord) iterator2.next();
                if (event != null) {
                    uploader.reportCustom(event.name, event.params, event.timestamp);
                }
            }
            LinkedList apis;
            synchronized (buffer.apiEvents) {
                apis = new LinkedList(buffer.apiEvents);
                buffer.apiEvents.clear();
            }
            Iterator iterator3 = apis.iterator();
            while (iterator3.hasNext()) {
                ApiEventRecord event = (ApiEventRecord) iterator3.next();
                // Null records and empty names are skipped before the name is matched.
                if (event == null || TextUtils.isEmpty(event.eventName)) {
                    continue;
                }
                if (event.eventName.equals("api_error")) {
                    uploader.reportApiError(event.timestamp, event.duration, event.url,
                            event.errorMessage, event.host, event.statusCode, event.extra);
                } else if (event.eventName.equals("api_all")) {
                    uploader.reportApi(event.timestamp, event.duration, event.url,
                            event.errorMessage, event.host, event.statusCode, event.extra);
                }
            }
        } catch (Throwable e) {
            // 忽略异常
        }
    }
}
