/*
 * Holds the single TaskStore shared across the package.
 */
package app.feed;

public final class TaskStoreHolder {
    public static TaskStore store = new TaskStore((byte) 0);
}
