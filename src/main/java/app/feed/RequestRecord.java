package app.feed;

/**
 * Holds the request id and list index captured for one item when it was first recorded.
 */
public final class RequestRecord {
    public String requestId;
    public Integer position;

    public RequestRecord() {
    }

    public RequestRecord(String requestId, int position) {
        this.requestId = requestId;
        this.position = position;
    }
}
