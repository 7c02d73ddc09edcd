package app.feed;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function0;

/**
 * The concurrent queue lets several threads offer and poll objects without locking.
 */
public final class ObjectPool<T> {
    public final Function0<T> factory;
    public final ConcurrentLinkedQueue<T> pool;

    public ObjectPool(Function0<? extends T> factory) {
        // The unchecked cast only widens a producer, so every value it returns is still a T.
        this.factory = (Function0<T>) factory;
        this.pool = new ConcurrentLinkedQueue();
    }

    /** A pooled object, or a new one from the factory when the pool is empty. */
    public T acquire() {
        T value = pool.poll();
        return value != null ? value : factory.invoke();
    }

    public void release(T value) {
        pool.offer(value);
    }
}
