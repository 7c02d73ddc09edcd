/*
 * Static shared download state: the pending callback queue, the current task, an active counter,
 * and a multi-download config that resetConfig returns to its starting values.
 */
package app.feed;

public final class DownloadQueueManager {
    public static TaskQueue queue = new TaskQueue();
    public static ProcessConfig currentTask;
    public static MultiDownloadConfig config = new MultiDownloadConfig((byte) 0);
    public static int activeCount;

    public static IResultCallback<ProcessConfig> pollTask() {
        // Takes the oldest pending callback, or null when the queue is empty.
        return queue.pending.size() > 0 ? queue.pending.poll() : null;
    }

    public static void resetConfig() {
        MultiDownloadConfig downloadConfig = config;
        // These are the same values a new MultiDownloadConfig starts with: mode 1, and 0 for the
        // rest.
        downloadConfig.mode = 1;
        downloadConfig.count = 0;
        downloadConfig.offset = 0;
        downloadConfig.limit = 0;
    }
}
