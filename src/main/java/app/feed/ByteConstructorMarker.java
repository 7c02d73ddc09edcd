/*
 * Final class whose only constructor takes one byte argument and ignores it.
 */
package app.feed;

public final class ByteConstructorMarker {
    public ByteConstructorMarker(byte b) {}
}
