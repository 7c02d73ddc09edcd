/*
 * Holds no state: the constructor takes a byte and discards it.
 */
package app.feed;

public final class ByteTag2 {
    public ByteTag2(byte value) {}
}
