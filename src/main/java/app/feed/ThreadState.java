package app.feed;

import kotlin.coroutines.CoroutineContext;

/**
 * The thread values replaced while a coroutine runs: one slot per ThreadStateElement of the
 * context, filled in order, each previous value at the same index as its element.
 */
public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadStateElement[] elements;
    public int index;

    public ThreadState(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.elements = new ThreadStateElement[size];
    }
}
