/*
 * PlayerInfoKey<Integer> built with the value 0 and the name "decode_buffer_count", through its
 * public constructor.
 */
package app.feed;

public final class DecodeBufferCountKey extends PlayerInfoKey<Integer> {
    static {
        new DecodeBufferCountKey();
    }

    public DecodeBufferCountKey() {
        super(0, "decode_buffer_count", (byte) 0);
    }
}
