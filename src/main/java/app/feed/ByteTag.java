/*
 * Holds no state: the constructor takes a byte type and keeps nothing from it.
 */
package app.feed;

public final class ByteTag {
    public ByteTag(byte type) {
    }
}
