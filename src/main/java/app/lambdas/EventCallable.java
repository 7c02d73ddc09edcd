package app.lambdas;

import app.feed.AppLogEventTracker;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Event callables, chosen by index. 44 logs the event named by the second capture with the
 * parameter map of the first.
 */
public final class EventCallable implements Callable<Object> {
    public final Object params;
    public final Object name;
    public final int index;

    public EventCallable(Object params, Object name, int index) {
        this.params = params;
        this.name = name;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        switch (index) {
            case 44:
                AppLogEventTracker.logMap((String) name, (Map<String, String>) params);
                break;
            default:
                break;
        }
        return null;
    }
}
