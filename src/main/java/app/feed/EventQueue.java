/*
 * Bounded command queue of 30 entries. enqueue can first drop pending commands other than PREPARE
 * and STOP, then adds the new command by its type: STOP replaces everything, SEEK replaces a
 * pending SEEK at the head when the queue is full, and other types are simply offered. events and
 * items refer to the same queue object, so all three fields see one set of entries.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class EventQueue {
    /**
     * Read once by the constructor to size the queue; changing it later does not resize the queue.
     */
    public int capacity = 30;
    public ArrayBlockingQueue<VideoCommand> queue;
    /** The pending entries (queue), as the players and the app-log flush read them. */
    @SuppressWarnings("rawtypes")
    public final Queue events;
    @SuppressWarnings("rawtypes")
    public final Queue items;
    public static boolean strictMode = true;
    
    public EventQueue() {
        this.queue = new ArrayBlockingQueue<>(this.capacity);
        this.events = this.queue;
        this.items = this.queue;
    }
    public final int enqueue(VideoCommand event, boolean clearPending) {
        int i = queue.size();
        // Only PREPARE and STOP survive a clear, in their original order; e.g. PREPARE, SEEK, STOP
        // becomes PREPARE, STOP.
        if (clearPending) {
            ArrayList<VideoCommand> arrayList = new ArrayList<>();
            for (int i2 = 0; i2 < i; i2++) {
                VideoCommand value = this.queue.poll();
                if (value == null) {
                    continue;
                }
                if (value.type.equals(CommandType.PREPARE) || value.type.equals(CommandType.STOP)) {
                    arrayList.add(value);
                }
            }
            this.queue.clear();
            for (VideoCommand kept : arrayList) {
                this.queue.offer(kept);
            }
            LELogcat.Log(2, "VEEventQueue", "needClear... eventSize: " + this.queue.size());
        }
        switch (event.type) {
            case STOP:
                // A STOP clears the queue first, so afterwards the queue holds just this STOP.
                this.queue.clear();
                if (!this.queue.offer(event)) {
                    LELogcat.Log(1, "VEEventQueue", "add " + event.type + " to queue failed!");
                    return -1;
                }
                return 0;
            case SEEK:
                // Queue full: replace a pending seek at the head.
                if (!this.queue.offer(event)) {
                    if (!strictMode && this.queue.peek() == null) {
                        throw new AssertionError();
                    }
                    // When the queue is full and its head is not a SEEK, the new seek is not
                    // queued, yet 0 is still returned.
                    if (this.queue.peek().type.equals(CommandType.SEEK)) {
                        this.queue.poll();
                        this.queue.offer(event);
                    }
                }
                return 0;
        }
        // Other types fail with -1 when the queue already holds 30 entries.
        if (!this.queue.offer(event)) {
            LELogcat.Log(4, "VEEventQueue", "add " + event.type + " to queue failed!");
            return -1;
        }
        return 0;
    }

    /** Same as enqueue. */
    public final int offer(VideoCommand event, boolean clearPending) {
        return enqueue(event, clearPending);
    }
}
