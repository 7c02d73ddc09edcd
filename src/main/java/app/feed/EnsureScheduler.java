/*
 * Constructing an instance queues one EnsureTask on TaskTypePoolExecutor.
 */
package app.feed;

public class EnsureScheduler {
    public static EnsureScheduler instance;

    public EnsureScheduler() {
        TaskTypePoolExecutor.submit(new EnsureTask());
    }
}
