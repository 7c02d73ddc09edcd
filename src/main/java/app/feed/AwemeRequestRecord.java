package app.feed;

/**
 * Holds the request id and list index captured for one item when it was first recorded.
 */
public final class AwemeRequestRecord {
    public String requestId;
    public Integer position;

    public AwemeRequestRecord() {
    }

    public AwemeRequestRecord(String requestId, int position) {
        this.requestId = requestId;
        this.position = position;
    }
}
