/*
 * PlayerInfoKey<Long> built with the value 0L and the name "decode_buffer_time", through its
 * public constructor.
 */
package app.feed;

public final class DecodeBufferTimeKey extends PlayerInfoKey<Long> {
    static {
        new DecodeBufferTimeKey();
    }

    public DecodeBufferTimeKey() {
        super(0L, "decode_buffer_time", (byte) 0);
    }
}
