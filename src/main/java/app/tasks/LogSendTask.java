package app.tasks;

import app.feed.AppLogEventTracker;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Event sends run off the calling thread, chosen by index. 10 logs the event with its JSON params. */
public final class LogSendTask implements Callable<Object> {
    public final JSONObject params;
    public final String eventName;
    public final int index;

    public LogSendTask(JSONObject params, String eventName, int index) {
        this.params = params;
        this.eventName = eventName;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 10:
                AppLogEventTracker.logEventV3(eventName, params);
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
