/*
 * Holds a summary of one selection run: urls, counters, per-candidate timings and the classified
 * result. timings starts empty and selectionResult starts as UNKNOWN.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class RouteSummary
{
    public String sourceUrl;
    public String selectedUrl;
    public int retryLimit;
    public int requestCount;
    public int weight;
    public int groupId;
    public final List<RouteTiming> timings;
    public boolean usedCache;
    public SelectionResult selectionResult;
    public long startTime;
    public long endTime;
    
    public RouteSummary() {
        this.timings = new ArrayList<RouteTiming>();
        this.selectionResult = SelectionResult.UNKNOWN;
    }
}
