/*
 * Callable that forwards one event name and its parameter map to the current DataFreeService's
 * reportEventAsync when it runs.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DataFreeEventReportTask<V> implements Callable {
    public DataFreeEventReportTask(String event, Map<String, String> params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public final Object call() {
        DataFreeService currentSettings = ManagerProxy.currentSettings();
        if (currentSettings != null) {
            currentSettings.reportEventAsync(this.event, this.params);
            return Unit.INSTANCE;
        } else {
            // With no service registered at run time the event is dropped and the task yields null
            // instead of Unit.
            return null;
        }
    }

    public String event;
    public Map<String, String> params;
}
