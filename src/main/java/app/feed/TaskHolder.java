/*
 * Two static task slots, null until some caller assigns them.
 */
package app.feed;

public final class TaskHolder {
    public static LegoTask foregroundTask;
    public static LegoTask backgroundTask;
}
