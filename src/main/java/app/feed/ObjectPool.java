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
}
