/*
 * Keeps a first-in, first-out list of at most capacity elements. add drops the head before
 * appending when the list is full, and the list constructor copies only the newest capacity
 * entries of its source. The no-argument constructor takes its capacity from
 * PushDisplayRecord.maxSize().
 */
package app.feed;

import java.util.LinkedList;
import java.util.List;

public final class BoundedQueue<E> {

    public final LinkedList<E> items;
    public int capacity;

    public BoundedQueue() {
        this(PushDisplayRecord.maxSize());
    }

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
        this.items = new LinkedList<>();
    }

    public BoundedQueue(List<? extends E> source, int capacity) {
        this(capacity);
        List<? extends E> list;
        if (source.size() > capacity) {
            // keep only the newest entries
            list = source.subList(source.size() - capacity, source.size());
        } else {
            list = source;
        }
        this.items.addAll(list);
    }

    public final void add(E item) {
        // Example: capacity 3 holding a, b, c; add(d) polls a, leaving b, c, d.
        if (this.items.size() >= this.capacity) {
            this.items.poll();
        }
        this.items.offer(item);
    }
}
