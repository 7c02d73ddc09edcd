/*
 * A per-thread Boolean flag whose value starts as false on every thread.
 */
package app.feed;

public final class ThreadBooleanLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return false;
    }
}
