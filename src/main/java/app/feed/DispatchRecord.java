/*
 * Mutable per-dispatch record of label, error, timing, failure count and flags, holding one
 * RouteSummary created with the record.
 */
package app.feed;

public final class DispatchRecord {

    public final RouteSummary context;

    public String label;

    public String errorMessage;

    public long lastUpdated;

    public int failureCount;

    public int errorCode;

    public boolean forced;

    public boolean enabled;

    public boolean ready;

    public DispatchRecord() {
        context = new RouteSummary();
    }

}
