package app.feed;

import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public abstract class RecyclingObjectPool<T> {
    public final Queue<T> pool = new LinkedList<>();

    public abstract T createItem();

    /**
     * The value returned here, not the pooled item, is what acquire hands out.
     */
    public abstract T recycle(T item);

    public final T acquire() {
        if (pool.size() == 0) {
            return createItem();
        }
        try {
            return recycle(pool.poll());
        } catch (NoSuchElementException e) {
            return createItem();
        }
    }

    public final void release(T item) {
        // Null items and anything past 16 are dropped. LinkedList is not synchronized, so use the
        // pool from one thread.
        if (item != null && pool.size() < 16) {
            pool.offer(item);
        }
    }
}
