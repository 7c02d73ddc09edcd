/*
 * PlayerInfoKey<Integer> built with the value 0 and the name "buffering_count", through its public
 * constructor.
 */
package app.feed;

public final class BufferingCountKey extends PlayerInfoKey<Integer> {
    static {
        new BufferingCountKey();
    }

    public BufferingCountKey() {
        super(0, "buffering_count", (byte) 0);
    }
}
