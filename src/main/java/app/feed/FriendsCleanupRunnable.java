/*
 * Each run submits the shared FriendsCleanupTask to TaskExecutor and does no cleanup itself.
 */
package app.feed;

public final class FriendsCleanupRunnable implements Runnable {
    public static final FriendsCleanupRunnable instance = new FriendsCleanupRunnable();

    @Override
    public void run() {
        FriendsCleanupTask task = FriendsCleanupTask.instance;
        TaskExecutor.submit(task);
    }
}
