/*
 * Second final class with a single constructor that accepts one byte and discards it.
 */
package app.feed;

public final class ByteConstructorMarkerTwo {
    public ByteConstructorMarkerTwo(byte b) {}
}
