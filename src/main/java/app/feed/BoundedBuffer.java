package app.feed;

import java.util.ArrayDeque;

/**
 * Keeps the last capacity items put into it; putting into a full buffer drops the oldest.
 */
public final class BoundedBuffer<E> {
    private final int capacity;
    private final ArrayDeque<E> items;

    public BoundedBuffer(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>(capacity);
    }

    public synchronized void put(E item) {
        if (items.size() >= capacity) {
            items.pollFirst();
        }
        items.addLast(item);
    }
}
