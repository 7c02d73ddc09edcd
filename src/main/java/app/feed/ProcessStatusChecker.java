/*
 * Reads a config's status code: 1 is in progress, 2 success, 3 failed and 4 finished. The starting
 * value 0 matches none of them.
 */
package app.feed;

public final class ProcessStatusChecker {
    public static final boolean isInProgress(ProcessConfig config) {
        return config.status == 1;
    }

    public static final boolean isSuccess(ProcessConfig config) {
        return config.status == 2;
    }

    public static final boolean isFailed(ProcessConfig config) {
        return config.status == 3;
    }

    public static final boolean isFinished(ProcessConfig config) {
        return config.status == 4;
    }
}
