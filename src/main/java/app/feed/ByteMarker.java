/*
 * Holds nothing; the constructor takes a byte and discards it.
 */
package app.feed;

public final class ByteMarker {
    public ByteMarker(byte b) {
    }
}
