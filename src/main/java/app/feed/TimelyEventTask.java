/*
 * Tries to send a named event at once through AppLog. If that fails, it enqueues a copy of the
 * event parameters marked timely as an event of type 3, so the send happens later on the AppLog
 * queue.
 */
package app.feed;

import com.ss.android.common.applog.AppLog;

/**
 * Runnable for timely (real-time) event dispatch.
 * Delegates to the AppLog instance or falls back to the message queue.
 */
public final class TimelyEventTask extends BaseTask {

    public AppLog appLog;

    public String eventName;
    public EventParams params;

    public TimelyEventTask(AppLog log, String name, EventParams eventParams) {
        appLog = log;
        eventName = name;
        params = eventParams;
    }

    @Override
    public final void run() {
        // BaseTask.run runs before the send attempt.
        super.run();
        try {
            // A false result from sendTimelyEvent leads to the queued fallback; a true result ends
            // the task.
            if (!appLog.sendTimelyEvent(eventName)) {
                // A fresh copy is built with timely forced to true, so the caller's params object
                // is left as it was; fields not listed here are not carried over.
                EventParams eventParams = new EventParams();
                eventParams.appId = params.appId;
                eventParams.userId = params.userId;
                eventParams.sessionId = params.sessionId;
                eventParams.deviceId = params.deviceId;
                eventParams.installId = params.installId;
                eventParams.timely = true;
                eventParams.channel = params.channel;
                eventParams.versionCode = params.versionCode;
                eventParams.versionName = params.versionName;
                eventParams.timestamp = params.timestamp;

                AppLogEvent event = new AppLogEvent(3);
                event.payload = eventParams;
                appLog.enqueue(event);
            }
        } catch (Throwable throwable) {
        }
    }
}
