/*
 * Base for runnable tasks that carry a sequence order, a cancel flag and a delay in ms;
 * TaskDispatcher uses these to schedule them.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseOrderedTask implements Prioritized, Comparable<Prioritized>, Runnable {
    public int order;
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    public int delay = 0;

    public BaseOrderedTask() {
    }

    public BaseOrderedTask setOrder(int i) {
        this.order = i;
        return this;
    }
}
