/*
 * A ReceiveTask with no transfer data and a zero byte flag.
 */
package app.feed;

public final class PicoStateB extends ReceiveTask {
    public PicoStateB() {
        super(null, (byte) 0);
    }
}
