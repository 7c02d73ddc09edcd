/*
 * Keeps three bounded in-memory lists of pending monitor, custom and API events until flush hands
 * the buffer to a MonitorBufferFlushTask through LogScheduler.runInBackground. Each add method
 * locks only its own list, and the flush task copies and clears each list under that same lock.
 */
package app.feed;

import java.util.LinkedList;

public final class EventBuffer {

    public final LinkedList<BufferedMonitorEvent> monitorEvents;
    public final LinkedList<CustomEventRecord> customEvents;
    public final LinkedList<ApiEventRecord> apiEvents;
    public boolean flushing;
    /**
     * A list is trimmed only when its size already exceeds this value, so with 200 a list can hold
     * 201 entries after an add.
     */
    public int maxSize = 200;

    public EventBuffer() {
        monitorEvents = new LinkedList<BufferedMonitorEvent>();
        customEvents = new LinkedList<CustomEventRecord>();
        apiEvents = new LinkedList<ApiEventRecord>();
    }

    public final void addMonitorEvent(BufferedMonitorEvent event) {
        synchronized (monitorEvents) {
            // poll removes the head, the oldest event, before the new one is appended.
            if (monitorEvents.size() > maxSize) {
                monitorEvents.poll();
            }
            monitorEvents.add(event);
        }
    }

    public final void addCustomEvent(CustomEventRecord event) {
        synchronized (customEvents) {
            if (customEvents.size() > maxSize) {
                customEvents.poll();
            }
            customEvents.add(event);
        }
    }

    public final void addApiEvent(ApiEventRecord event) {
        synchronized (apiEvents) {
            if (apiEvents.size() > maxSize) {
                apiEvents.poll();
            }
            apiEvents.add(event);
        }
    }

    public final void flush(MonitorEventReporter uploader) {
        // While flushing is set, later calls return without scheduling another task.
        if (flushing) return;
        flushing = true;
        LogScheduler.runInBackground(new MonitorBufferFlushTask(this, uploader));
    }
}
