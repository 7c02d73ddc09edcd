/*
 * Carries a single Runnable in a public field that can be reassigned.
 */
package app.feed;

public final class PendingPreloadTaskHolder {
    public Runnable runnable;

    public PendingPreloadTaskHolder(Runnable task) {
        this.runnable = task;
    }
}
