/*
 * Indirection the dump reads through, so it can exist before monitoring starts and later point at
 * a LooperMonitorImpl.
 */
package app.feed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LooperTracerHolder implements ItemSource {
    /**
     * One-shot guard that setEnabled flips with compareAndSet, so at most one implementation is
     * created.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    // Current tracer; replaced by a LooperMonitorImpl once monitoring is enabled.
    public ItemSource delegate = new EmptyLooperTracer();

    @Override
    public final List<MessageRecord> getItems() {
        // Any Throwable from the tracer becomes null, which the dump writes as empty output.
        try {
            return delegate.getItems();
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Override
    public final MessageRecord getDefaultItem() {
        try {
            return delegate.getDefaultItem();
        } catch (Throwable ignore) {
            return null;
        }
    }
}
