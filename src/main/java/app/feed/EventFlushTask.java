/*
 * Sends every record buffered in an EventQueue to AppLog.onEvent, after waiting for device init.
 */
package app.feed;

import com.ss.android.common.applog.AppLog;

import java.util.LinkedList;

/**
 * Task that flushes pending events from the queue.
 */
public final class EventFlushTask extends BaseTask {

    public EventQueue queue;

    public EventFlushTask(EventQueue eventQueue) {
        super((byte) 0);
        queue = eventQueue;
    }

    @Override
    public final void run() {
        super.run();
        // Device setup must finish before the records are sent.
        AppLog.tryWaitDeviceInit();
        try {
            LinkedList<EventRecord> list = new LinkedList<>();
            // Records are copied and the queue cleared under one lock, so each record is taken
            // once and producers are not blocked while sending.
            synchronized (queue.events) {
                list.addAll(queue.events);
                queue.events.clear();
            }
            while (!list.isEmpty()) {
                EventRecord record = list.poll();
                AppLog.onEvent(null, record.tag, record.label, record.value, record.extraValue, record.extraJson, record.params, record.eventTime);
            }
        } catch (Throwable throwable) {
        }
    }
}
