/*
 * Hooks that TaskCache.createTask calls just before and just after attaching a task.
 */
package app.feed;

public interface LegoTaskListener {
    void onTaskStart(LegoTaskInfo task);

    void onTaskEnd(LegoTaskInfo task);
}
