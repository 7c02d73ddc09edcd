package app.feed;

import java.util.Map;

/**
 * Each map becomes one JSON object in the report; ReportTask never fills metric.
 */
public final class ReportParams {

    public Map<String, Object> category;

    public Map<String, Object> metric;

    public Map<String, Object> logExtra;

    public ReportParams() {
        category = new ArrayMapCompat<>();
        metric = new ArrayMapCompat<>();
        logExtra = new ArrayMapCompat<>();
    }

}
