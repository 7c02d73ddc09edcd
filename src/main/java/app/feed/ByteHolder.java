/*
 * Holds no state; the constructor ignores its byte argument.
 */
package app.feed;

public final class ByteHolder {
    public ByteHolder(byte b) {
    }
}
