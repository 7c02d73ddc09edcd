/*
 * PlayerInfoKey<Long> built with the value 0L and the name "buffering_time", through its public
 * constructor.
 */
package app.feed;

public final class BufferingTimeKey extends PlayerInfoKey<Long> {
    static {
        new BufferingTimeKey();
    }

    public BufferingTimeKey() {
        super(0L, "buffering_time", (byte) 0);
    }
}
