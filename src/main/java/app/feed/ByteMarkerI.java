/*
 * A final class whose constructor takes one byte and ignores it.
 */
package app.feed;

public final class ByteMarkerI {
    public ByteMarkerI(byte b) {
    }
}
