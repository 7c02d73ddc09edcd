/*
 * Logs either an IM database reset or an in-app push task completion, chosen by kind, from one
 * string and two ints. The field names fit the reset event. For kind 1, stringValue is the task
 * id, newVersion the type and oldVersion the time. An unknown kind logs nothing and returns null.
 */
package Y;

import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.ImEventReporter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class StatsCallable implements Callable {
    public int newVersion;
    public final int kind;
    public int oldVersion;
    public String stringValue;

    public StatsCallable(String stringValue, int newVersion, int oldVersion, int kind) {
        this.kind = kind;
        this.stringValue = stringValue;
        this.newVersion = newVersion;
        this.oldVersion = oldVersion;
    }

    public static final Object logImdbReset(StatsCallable task) {

        // Every value is converted to a string, and the event goes through
        // ImEventReporter.reportWithCache rather than AppLogEventTracker.
        Map<String, String> map = new LinkedHashMap();
        map.put("available_space", task.stringValue);
        map.put("new_version", String.valueOf(task.newVersion));
        map.put("old_version", String.valueOf(task.oldVersion));
        ImEventReporter.reportWithCache("imdb_reset", map);
        return Unit.INSTANCE;
    }

    public static final Object logTaskComplete(StatsCallable task) {

        EventParams eventParams = new EventParams();
        eventParams.put("task_id", task.stringValue);
        // Unlike logImdbReset, the ints are put as numbers, not converted to text.
        eventParams.put("type", task.newVersion);
        eventParams.put("time", task.oldVersion);
        AppLogEventTracker.logMap("inapp_push_task_complete", eventParams.params);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return logImdbReset(this);
            case 1:
                return logTaskComplete(this);
            default:
                return null;
        }
    }
}
