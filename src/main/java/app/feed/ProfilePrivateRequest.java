package app.feed;

/** A page of the user's private videos, from a cursor (a time). */
public class ProfilePrivateRequest {
    public final int requestType;
    public final String userId;
    public final long timestamp;
    public final int count;

    public ProfilePrivateRequest(int requestType, String userId, long timestamp, int count) {
        this.requestType = requestType;
        this.userId = userId;
        this.timestamp = timestamp;
        this.count = count;
    }
}
