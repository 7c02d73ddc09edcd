/*
 * A SendTask built with nothing but a zero byte flag.
 */
package app.feed;

public final class PicoStateA extends SendTask {
    public PicoStateA() {
        super((byte) 0);
    }
}
