/*
 * Carries no state; the constructor accepts a byte and discards it.
 */
package app.feed;

public final class ByteMarker2 {
    public ByteMarker2(byte b) {}
}
