/*
 * Publish exception with no payload; both constructors give PublishException a zero marker.
 */
package app.feed;

public final class DefaultEmptyState extends PublishException {
    public DefaultEmptyState() {
        super((byte) 0);
    }

    public DefaultEmptyState(byte marker) {
        super((byte) 0);
    }
}
