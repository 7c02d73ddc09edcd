/*
 * Publish exception that passes its byte marker straight to PublishException.
 */
package app.feed;

public final class ByteState extends PublishException {
    public ByteState(byte marker) {
        super(marker);
    }
}
