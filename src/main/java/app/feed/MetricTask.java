package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page metric (MetricReporter.report), queued on TaskDispatcher's back queue at normal
 * priority. When it runs it sends a monitor event named after the metric: the reporter's params
 * (the JsonBuilder) with the value and timestamp added, and the extra object when there is one.
 */
public final class MetricTask extends BaseOrderedTask {
    public final JsonBuilder builder;
    public final String metricName;
    public final long timestamp;
    public final double value;
    public final JSONObject extra;

    public MetricTask(JsonBuilder builder, String metricName, long timestamp, double value, JSONObject extra) {
        this.builder = builder;
        this.metricName = metricName;
        this.timestamp = timestamp;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final Priority getPriority() {
        return Priority.NORMAL;
    }

    /** Same ordering as PriorityTask: higher priority first, then the earlier scheduled. */
    @Override
    public final int compareTo(Prioritized other) {
        Priority mine = getPriority();
        Priority theirs = other.getPriority() == null ? Priority.NORMAL : other.getPriority();
        if (mine == theirs) {
            return this.order - other.getOrder();
        }
        return theirs.ordinal() - mine.ordinal();
    }

    @Override
    public final void run() {
        if (cancelled.get()) {
            return;
        }
        JSONObject params = builder.toJson();
        try {
            params.put("value", value);
            params.put("timestamp", timestamp);
            if (extra != null) {
                params.put("extra", extra);
            }
        } catch (JSONException e) {
            return;
        }
        AppMonitor.monitorEvent(metricName, params);
    }
}
