package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Reports the duration a feed component spent binding, emitting an event
 * with the component type and elapsed time since start.
 */
public final class FeedBindDurationTask<V> implements Callable {

    public String type;
    public long startTime;
    public String enterFrom;

    public FeedBindDurationTask(String type, long startTime, String enterFrom) {
        this.type = type;
        this.startTime = startTime;
        this.enterFrom = enterFrom;
    }

    @Override
    public Object call() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", this.type);
        // Measured when call() runs, so queueing delay is included. For example, startTime 1000
        // and a call at 1250 log "250".
        long duration = System.currentTimeMillis() - this.startTime;
        params.put("duration", String.valueOf(duration));

        // When null, enter_from is left out rather than logged empty.
        if (this.enterFrom != null) {
            params.put("enter_from", this.enterFrom);
        }

        AppLogEventTracker.logMap("feed_component_bind_duration", params);

        return Unit.INSTANCE;
    }
}
