/*
 * Empty class whose constructor takes a byte and ignores it.
 */
package app.feed;

public final class PublishPrivateMarker {
    public PublishPrivateMarker(byte b) {
    }
}
