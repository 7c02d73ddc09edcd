/*
 * Holds no state: the constructor takes a byte and discards it.
 */
package app.feed;

public final class ByteFlag {
    public ByteFlag(byte value) {}
}
