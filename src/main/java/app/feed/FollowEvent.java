/*
 * Base type for follow events, holding the uid; the marker byte is ignored.
 */
package app.feed;

public abstract class FollowEvent {
    public final String uid;

    public FollowEvent(String uid, byte marker) {
        this.uid = uid;
    }
}
