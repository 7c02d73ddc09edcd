/*
 * First-in, first-out queue of callbacks waiting for a ProcessConfig, backed by a LinkedList;
 * DownloadQueueManager polls it.
 */
package app.feed;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

public final class TaskQueue {
    /**
     * The reference is final, but its contents change through adding, polling and clearQueue.
     */
    public final Queue<IResultCallback<ProcessConfig>> pending;

    public TaskQueue() {
        this.pending = new LinkedList<>();
    }

    private Object[] properties() {
        return new Object[]{pending};
    }

    public final void clearQueue() {
        // Drops every pending callback without calling any of them.
        this.pending.clear();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskQueue)) {
            return false;
        }
        return FormatUtils.contentDeepEquals(((TaskQueue) o).properties(), properties());
    }

    @Override
    public final int hashCode() {
        // LinkedList's hashCode combines the element hashes in order, so the value changes each
        // time a callback is added or polled.
        return Objects.hash(properties());
    }

    @Override
    public final String toString() {
        // The label printed is MultiProcessorConfig, not the class name, so searches of the output
        // must use that string.
        return FormatUtils.format("MultiProcessorConfig:%s", properties());
    }
}
