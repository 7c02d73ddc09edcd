package lambdas;

import app.feed.AppLogEventTracker;

import java.util.Map;
import java.util.concurrent.Callable;

/** Event reports run on the event executor, chosen by index: 38 logs the event with its params. */
public final class ReportEventCallable implements Callable<Object> {
    public final Map<String, String> params;
    public final String eventName;
    public final int index;

    public ReportEventCallable(Map<String, String> params, String eventName, int index) {
        this.params = params;
        this.eventName = eventName;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 38:
                AppLogEventTracker.logMap(eventName, params);
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
