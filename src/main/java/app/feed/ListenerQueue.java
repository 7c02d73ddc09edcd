package app.feed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Encapsulates a queue of task listeners, with thread-safe dispatch.
 */
public final class ListenerQueue<TResult> {

    public final Object lock = new Object();

    public Queue<TaskListener<TResult>> queue;

    /**
     * True while one thread is draining. Other drain calls return at once, and the running loop
     * picks up their listeners.
     */
    public boolean running;

    /**
     * Adds a listener to the queue.
     */
    public final void enqueue(TaskListener<TResult> listener)
    {
        synchronized (lock) {
            // Created lazily. drain returns early while it is still null.
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(listener);
        }
    }

    /**
     * Drains currently enqueued listeners and dispatches on {@code task}.
     */
    public final void drain(Task<TResult> task)
    {
        synchronized (lock) {

            if (queue == null || running) {
                return;
            }

            running = true;
        }
        
        while (true) {

            TaskListener<TResult> listener;
            synchronized (lock) {

                // Each listener is polled under the lock but dispatched outside it. Listeners
                // added mid-drain are dispatched by this same loop.
                listener = queue.poll();
                if (listener == null) {

                    // running is cleared in the same critical section that finds the queue empty.
                    // A listener enqueued after that point is handled by its caller's own drain.
                    running = false;
                    return;
                }
            }
            listener.dispatch(task);
        }
    }
}
