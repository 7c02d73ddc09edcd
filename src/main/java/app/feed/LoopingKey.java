/*
 * PlayerInfoKey<Boolean> built with the value true and the name "looping", through its public
 * constructor.
 */
package app.feed;

public final class LoopingKey extends PlayerInfoKey<Boolean> {
    static {
        new LoopingKey();
    }

    public LoopingKey() {
        super(true, "looping", (byte) 0);
    }
}
