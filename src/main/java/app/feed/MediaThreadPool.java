/*
 * Holds the media handler threads in an idle list and a busy list, starting threadCount of them at
 * construction. MediaThreadManager moves threads between the lists and treats capacity as the
 * limit on their combined size.
 */
package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaThreadPool {
    public int threadCount;
    public int capacity;
    public List<TaggedHandlerThread> busyThreads;
    public List<TaggedHandlerThread> idleThreads;

    /**
     * True while fewer threads exist than capacity; capacity 5 with 3 idle and 1 busy leaves room
     * for one more.
     */
    public static boolean hasCapacity(final MediaThreadPool mediaThreadPool) {
        return mediaThreadPool.capacity - (mediaThreadPool.idleThreads.size() + mediaThreadPool.busyThreads.size()) > 0;
    }

    public MediaThreadPool(final PoolConfig poolConfig) {
        this.threadCount = poolConfig.threadCount;
        this.capacity = poolConfig.capacity;
        this.idleThreads = new CopyOnWriteArrayList<TaggedHandlerThread>();
        this.busyThreads = new CopyOnWriteArrayList<TaggedHandlerThread>();
        try {
            // If a thread fails to start, the loop stops and the pool keeps only the threads
            // started before it.
            for (int i = 0; i < this.threadCount; ++i) {
                final String concat = "media_thread_".concat(String.valueOf(i));
                final TaggedHandlerThread thread = new TaggedHandlerThread(concat);
                thread.start();
                this.idleThreads.add(thread);
            }
        } catch (Exception ex) {}
    }
}
