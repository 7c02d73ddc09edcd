/*
 * Holds the three maps of one report, each an empty ArrayMap at first; NetworkReportTask fills
 * category and logExtra.
 */
package app.feed;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class ReportParams {

    public Map<String, Object> category;

    public Map<String, Object> metric;

    public Map<String, Object> logExtra;

    public ReportParams() {
        category = new ArrayMap<>();
        metric = new ArrayMap<>();
        logExtra = new ArrayMap<>();
    }

}
