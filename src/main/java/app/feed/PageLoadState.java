/*
 * Mutable record of one timed page load: start and end times, status, error details, request id
 * and data source, under a fixed id and tag.
 */
package app.feed;

public final class PageLoadState {
    public long startTime;
    public long endTime;
    public int status;
    public String errorType;
    public Integer errorCode;
    public String errorMessage;
    public String requestId;
    /** The source (user id) of the load being timed. */
    public String dataSource;
    public int initialStatus;
    public final int id;
    public final String tag;

    public PageLoadState(int i, String str) {
        this.id = i;
        this.tag = str;
    }

    /**
     * Returns the load to its initial status and clears the times, error and request fields so the
     * object can time the next load; id and tag keep their values.
     */
    public final void reset() {
        this.status = this.initialStatus;
        this.errorType = null;
        this.requestId = null;
        this.startTime = 0;
        this.endTime = 0;
        this.errorCode = null;
        this.errorMessage = null;
        this.dataSource = null;
    }
}
